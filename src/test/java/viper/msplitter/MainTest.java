/*
 * Checks that main opens a visible GUI window whose code and log areas are shown with the expected
 * titled borders.
 */
package viper.msplitter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.util.Arrays;
import java.util.List;

import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

import org.junit.Test;

public class MainTest
{
	@Test
	public void mainShowsWindowWithCodeAndLogAreas() throws Exception
	{
		// Windows that other tests left open are not the one main opens.
		List<Frame> before = Arrays.asList(Frame.getFrames());
		Main.main(new String[0]);
		// This task queues behind the one main posted, so the window already exists when it runs.
		SwingUtilities.invokeAndWait(() ->
		{
			GUI gui = null;
			for(Frame frame : Frame.getFrames())
			{
				if(frame instanceof GUI && frame.isShowing() && !before.contains(frame))
				{
					gui = (GUI) frame;
				}
			}
			// If no new showing GUI frame was found, gui stays null and this line fails with a
			// NullPointerException.
			assertTrue(gui.text1.isShowing() && gui.text2.isShowing());
			assertEquals("Schematic Code", ((TitledBorder) gui.text1.getBorder()).getTitle());
			assertEquals("Log", ((TitledBorder) gui.text2.getBorder()).getTitle());
		});
	}
}
