/*
 * Drives GUI through its code area on Swing's event thread, then checks the output.java file and
 * the log area that result. The shared gui field is created on the first paste and reused by later
 * pastes in the same test, and output.java is deleted after each test.
 */
package viper.msplitter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Pattern;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

public class GUITest
{
	GUI gui;

	/**
	 * Builds numbered lines, each ending in a newline, so lines(1, 2) gives "L1\nL2\n".
	 */
	static String lines(int from, int to)
	{
		StringBuilder text = new StringBuilder();
		for(int i = from; i <= to; i++)
		{
			text.append("L").append(i).append("\n");
		}
		return text.toString();
	}

	static int count(String text, String part)
	{
		// The -1 limit keeps trailing empty pieces, so count("aXbX", "X") splits into three pieces
		// and returns 2; quoting makes the part match literally.
		return text.split(Pattern.quote(part), -1).length - 1;
	}

	String paste(String code) throws Exception
	{
		SwingUtilities.invokeAndWait(() ->
		{
			if(gui == null)
			{
				gui = new GUI();
			}
			gui.text1.append(code);
		});
		// The file is read only after the append has run on the event thread.
		return new String(Files.readAllBytes(Paths.get("output.java")), "UTF-8");
	}

	@After
	public void removeOutput() throws Exception
	{
		Files.deleteIfExists(Paths.get("output.java"));
	}

	@Test
	public void pasteWritesEachBlockOnceInItsMethod() throws Exception
	{
		// The last block ends the text, with no newline after it.
		String output = paste(lines(1, 1000).trim());
		assertTrue(output.contains("generateSurface0(world, i, k, j, chunkX, chunkZ); \ngenerateSurface1(world, i, k, j, chunkX, chunkZ); \n} "));
		int method0 = output.indexOf("private void generateSurface0(");
		// The 1000 lines are expected in two blocks, L1 to L500 and then L501 to L1000; because of
		// trim, the second block has no trailing newline.
		int block0 = output.indexOf("spawnArea){ \n" + lines(1, 500) + "\n }}");
		int method1 = output.indexOf("private void generateSurface1(");
		int block1 = output.indexOf("spawnArea){ \n" + lines(501, 1000).trim() + "\n }}");
		// Each method header must come before its own block, and block 0 before method 1.
		assertTrue(0 < method0 && method0 < block0 && block0 < method1 && method1 < block1);
		assertEquals(2, count(output, "private void generateSurface"));
		SwingUtilities.invokeAndWait(() -> assertEquals("Export Successful", gui.text2.getText()));
	}

	@Test
	public void insertingAgainRewritesOnlyTheCurrentMethods() throws Exception
	{
		paste(lines(1, 600));
		// The gui from the first paste is reused, so "x" is appended to the existing text.
		String output = paste("x");
		assertEquals(1, count(output, "private void generateSurface"));
	}

	@Test
	public void failedExportIsNotReportedAsSuccessful() throws Exception
	{
		// A directory named output.java blocks writing a file at that path.
		new File("output.java").mkdir();
		SwingUtilities.invokeAndWait(() ->
		{
			gui = new GUI();
			gui.text1.append(lines(1, 500));
			assertEquals("Error Exporting", gui.text2.getText());
		});
	}
}
