import org.welbetia.BanglaEngineAscii;

/** Converts each command-line argument; the engine prints each result as "Converted >...". */
public class Convert {
	public static void main (String[] args)
	{
		BanglaEngineAscii engine = new BanglaEngineAscii ();
		// One engine serves every argument; no arguments means no conversions.
		for (String text : args)
		{
			engine.Unicode2ASCII (text);
		}
	}
}
