import java.io.File;
import java.io.FileNotFoundException;
import java.util.NoSuchElementException;
import java.util.Scanner;

/**
 * ExecNanosec for PolybenchGPU
 * 
 * Input: Directory IR files with name function.ll, function.optim.ll,
 * function.ptx, and application, and file info.dat that contains the last
 * full application execution with those files.
 *	
 * Output: Attribute script setting the latency of the given function.
 *
 */
public class ExecNanosecPolybenchGPULARA {
	public ExecNanosecPolybenchGPULARA() {
		super();
	}

	public static String ExecNanosecPolybenchGPULARAtoString(String function) {
		File llFile = new File("function.ll");
		File optimFile = new File("function.optim.ll");
		File ptxFile = new File("function.ptx");
		File applicationFile = new File("application");
		File infoFile = new File("info.dat");

		int latency = 0;

		// The first missing file, in this order, sets -3 to -7.
		if (llFile.isFile() == false) {
			latency = -3;
		} else if (optimFile.isFile() == false) {
			latency = -4;
		} else if (ptxFile.isFile() == false) {
			latency = -5;
		} else if (applicationFile.isFile() == false) {
			latency = -6;
		} else if (infoFile.isFile() == false) {
			latency = -7;
		} else {
			Scanner data = null;
			try {
				/* Retrieve execution time */
				data = new Scanner(infoFile).useDelimiter("\\A");
				String all = data.next();
				int pos1 = all.indexOf("GPU Runtime:");
				pos1 = all.indexOf(":", pos1);
				// The time runs to the first "s" after the colon, so "GPU Runtime: 0.0012 s"
				// yields "0.0012".
				int pos2 = all.indexOf("s", pos1);
				String time = all.substring(pos1 + 1, pos2).replaceAll(" ", "");
				/* Retrieve application status */
				pos1 = all.indexOf("return:");
				pos1 = all.indexOf(":", pos1);
				pos2 = all.indexOf("\n", pos1);
				if (pos2 < 0)
					pos2 = all.length();
				int ret = Integer.parseInt(all.substring(pos1 + 1, pos2).replaceAll(" ", ""));

				// Seconds are scaled by one million and truncated, so "0.0012" gives 1200. Any
				// status other than 10 gives 0.
				if (ret == 10)			/* Succesful */
					latency = (int) (Double.parseDouble(time) * 1000000);
				else
					latency = 0;
			} catch (NoSuchElementException e) {
				latency = -8;
			} catch (FileNotFoundException exception) {
				latency = -7;
			} finally {
				if (data != null)
					data.close();
			}
		}

		return "attributes.set({function:{'" + function + "':{" +
		"latency: " + latency + "," +
		"}}});";
	}
}
