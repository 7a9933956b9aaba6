/**
 * Calls the class as its caller does, in the run directory it is started in.
 */
public class Example {
	public static void main(String[] args) {
		System.out.println(ExecNanosecPolybenchGPULARA.ExecNanosecPolybenchGPULARAtoString(args[0]));
	}
}
