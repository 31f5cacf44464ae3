package viper.msplitter;

import javax.swing.SwingUtilities;

/**
 * Starts the program: opens the window on Swing's event thread.
 */
public class Main
{
	public static void main(String[] args)
	{
		SwingUtilities.invokeLater(() -> new GUI());
	}
}
