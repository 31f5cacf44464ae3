/*
 * Splits schematic code pasted into the left text area into generated Java methods of fixed line
 * count and writes them into a generated world-generator class. Each insertion into the left area
 * clears the method list, rebuilds one method per full block of methodSize lines and rewrites
 * output.java. The file's generate method calls each built method in order. The right area logs
 * whether the export succeeded.
 */
package viper.msplitter;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;

public class GUI extends JFrame
{
	JPanel panel1 = new JPanel();
	JPanel panel2 = new JPanel();
	
	JTextArea text1 = new JTextArea("");
	JTextArea text2 = new JTextArea("");
	
	JScrollPane scrollPane1 = new JScrollPane(text1);
	JScrollPane scrollPane2 = new JScrollPane(text2);
	
	int methodSize = 500;

	int spawnCount = 50;

	ArrayList methods = new ArrayList();
	
	public GUI()
	{
		super("Viper Schematic Method Splitter");

		// Sizes the window from the screen, so a 1920x1080 screen gives an 860x640 window.
		setSize(Toolkit.getDefaultToolkit().getScreenSize().width/2 - 100, Toolkit.getDefaultToolkit().getScreenSize().height/2 + 100);
		setVisible(true);
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		// Zero rows and two columns, so panel1 goes on the left and panel2 on the right.
		setLayout(new GridLayout(0, 2));
		setLocationRelativeTo(null); // Center the window on the screen

		text1.setLineWrap(true);
		text1.setBorder(BorderFactory.createTitledBorder(BorderFactory.createMatteBorder(2, 5, 2, 2, Color.black), "Schematic Code")); 
		text1.setBackground(Color.green);
		
		text2.setLineWrap(true);
		text2.setBorder(BorderFactory.createTitledBorder(BorderFactory.createMatteBorder(2, 5, 2, 2, Color.black), "Log")); 
		text2.setBackground(Color.green);

		panel1.setLayout(new GridLayout(1, 0));
		panel1.add(scrollPane1);
		panel1.setBackground(Color.yellow);

		panel2.setLayout(new GridLayout(0, 1));
		panel2.add(scrollPane2);
		panel2.setBackground(Color.orange);

		text1.getDocument().addDocumentListener(new DocumentListener() 
		{ 
			public void insertUpdate(DocumentEvent e)
			{
				int methodsNeeded = text1.getLineCount() / methodSize; 
				int timesRun = 0;
				int offset = 0;
				// Without this, each keystroke would append duplicate methods to those built by
				// earlier insertions.
				methods.clear();
				
				while(timesRun < methodsNeeded)
				{
					if(text1.getLineCount() >= methodSize)
					{
						String text = "";
						
						try
						{
							// The second argument is a length: the text from the start of line offset
							// to the end of line offset + methodSize - 1, so 500 lines.
							int start = text1.getLineStartOffset(offset);
							text = text1.getText(start, text1.getLineEndOffset(offset + methodSize - 1) - start);

						} catch (BadLocationException e1) 
						{
							// On this error text stays empty, so a method with an empty body is
							// still added.
							System.out.println("Error");
						}

						//This is what we will call it as: generateSurface(world, i, k, j, chunkX, chunkZ);
						methods.add(new StringBuffer()
								.append("private void generateSurface")
								.append(timesRun)
								.append("(World world, int i, int k, int j, int chunkX, int chunkZ){ \n\n")

								.append(" if((methodRandom+1)<=spawnCount){ \n boolean spawnArea = true; \n")

								.append(" for(int y = 0; y<5; y++) \n for(int z = 0; z<6; z++) \n for(int x = 0; x<4; x++) \n")
								.append(" if(world.getBlock(i+x,j+y+1,k+z)!=Blocks.air) \n spawnArea = false; \n\n")
								.append(" if(spawnArea){ \n")

								.append(text)
								.append("\n }} \n\n }")
								
								.toString());
						
						offset = offset + methodSize;
						timesRun ++;
					}
				}
				
				revalidate();
				
				try 
				{
					// Rewrites output.java in the working directory on every insertion, replacing
					// the previous export.
					FileWriter writer = new FileWriter(new File("output.java"));
					BufferedWriter bw = new BufferedWriter(writer);
					
					bw.write("import java.util.Random; \n import net.minecraft.block.Block; \n import net.minecraft.init.Blocks; \n"
							+ " import net.minecraft.world.World; \n import net.minecraft.world.chunk.IChunkProvider; \n"
							+ " import cpw.mods.fml.common.IWorldGenerator; \n\n"
							+ " public class output implements IWorldGenerator{ \n\n"
							
							+ " Random random1 = new Random(); \n"
					        + " int methodRandom = random1.nextInt(1000000); \n"
					        + " int spawnCount = 50; \n"
							+ " @Override \n"
							+ " public void generate(Random random, int chunkX, int chunkZ, World world, IChunkProvider chunkGenerator, IChunkProvider chunkProvider){ \n\n"
							
							+ " chunkX = chunkX * 16; \n"
							+ " chunkZ = chunkZ * 16; \n"
		
							+ "  int i = chunkX + random.nextInt(15); \n"
							+ "  int k = chunkZ + random.nextInt(15); \n"
							+ "  int j = world.getHeightValue(i,k)-1; \n"
							+ " if(world.provider.dimensionId==0){ \n");
					
					// One call per built method, with indices 0 to timesRun-1 matching the
					// generateSurface names built above.
					for(int i = 0; i<timesRun; i++)
					{
						bw.write(new StringBuffer().append("generateSurface").append(i).append("(world, i, k, j, chunkX, chunkZ); \n").toString());
					}
					
					// Closes the dimension check and the generate method; the method bodies follow
					// as class members.
					bw.write("} \n\n }");
					
					// The methods list is cleared at every insertion, so it holds only the
					// methods built in this event.
					for(int i = 0; i<methods.size(); i++)
					{
						bw.write(new StringBuffer()
								.append("\n\n ")
								.append(methods.get(i))
								.toString());
					}

					// Closes the generated class.
					bw.write("\n\n }");
					
					// Closing flushes the buffered text to the file.
					bw.close();
					text2.append("Export Successful");

				} catch (IOException e1)
				{
					text2.append("Error Exporting");
				}

			} 

			// Deletions do not regenerate anything, so output.java keeps the state from the last
			// insertion.
			public void removeUpdate(DocumentEvent e) 
			{
				
			} 

			public void changedUpdate(DocumentEvent e) 
			{

			} 
			
		});

		add(panel1);
		add(panel2);
		
		revalidate();
	}
}
