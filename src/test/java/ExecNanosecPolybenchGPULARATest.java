/*
 * Checks the attribute string the class returns for function f against which files exist in the
 * working directory and what info.dat holds; each test writes files in FILES order, and all of
 * them are deleted after each test.
 */
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.junit.After;
import org.junit.Test;

public class ExecNanosecPolybenchGPULARATest {
	static final String[] FILES = { "function.ll", "function.optim.ll", "function.ptx", "application", "info.dat" };

	/* Writes the first files of the run directory, info.dat last, and calls the class */
	static String run(int files, String info) throws IOException {
		for (int i = 0; i < files; i++) {
			FileWriter writer = new FileWriter(FILES[i]);
			// Only info.dat, at index 4, gets content, so the other files are always empty.
			writer.write(i == 4 ? info : "");
			writer.close();
		}
		return ExecNanosecPolybenchGPULARA.ExecNanosecPolybenchGPULARAtoString("f");
	}

	static String latency(int latency) {
		return "attributes.set({function:{'f':{latency: " + latency + ",}}});";
	}

	@After
	public void remove() {
		for (String name : FILES)
			new File(name).delete();
	}

	@Test
	public void latency() throws IOException {
		assertEquals(latency(1200), run(5, "GPU Runtime: 0.0012 s\nreturn: 10\n"));
		assertEquals(latency(1200), run(5, "GPU Runtime: 0.0012 s\nreturn: 10"));
	}

	@Test
	public void codes() throws IOException {
		// Rising i works because each run only adds files, so the first i files are present and
		// the rest are missing, and the code is -3 - i; with no files at all it is -3.
		for (int i = 0; i < 5; i++)
			assertEquals(latency(-3 - i), run(i, ""));
		assertEquals(latency(-8), run(5, ""));
		assertEquals(latency(0), run(5, "GPU Runtime: 0.0012 s\nreturn: 1\n"));
	}
}
