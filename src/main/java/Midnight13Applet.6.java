import java.applet.Applet;
import java.applet.AudioClip;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

public class Midnight13Applet extends Applet implements KeyListener
{
	//Music Declarations
	AudioClip Music;

	//Graphics Declarations
	Image
	PCSprite[] = new Image[4],
	PCGraphics[][] = new Image[1][76];

	//Gameplay Module Declarations
	boolean[] Gameplay_Module = new boolean[5];

	//Directional and Stance Bool Declarations
	boolean
	DirectionNorth, DirectionSouth,
	DirectionWest, DirectionEast,
	Minimap = false,
	MusicToggle = true,
	MusicTrigger = false,
	Pause[] = new boolean[2],
	MS_Enter, MS_Cancel,
	MS_Select_Up, MS_Select_Down,
	MS_Select_Left, MS_Select_Right,
	MS_Trigger, BS_Enter, BS_Cancel,
	BS_Select_Up, BS_Select_Down,
	BS_Select_Left, BS_Select_Right,
	LevelUpCheck = false;

	//Integer Declarations
	int Trigger, TriggerValue,
	PlayerCount, LevelUpPC, Increment,
	BStats[][] = new int[9][20],
	VictoryBoardStats[][] = new int[4][6],
	VictoryBoardCurrencyStats[] = new int[2];

	//Math Classes Declarations
	LevelUpClass LevelUpClassInstance = new LevelUpClass();

	//Victory Screen Declarations
	boolean VictoryBoard;
	/**
	 * Repeats whole passes until every one of the four slots has BStats[i][2] above zero, so one
	 * large gain can give several levels. A slot at level 99 or with BStats[i][4] at zero is never
	 * passed to generation.
	 */
	public void LevelUp()
	{
		while(LevelUpCheck)
		{
			Increment = 0;
			while (Increment <= 3)
			{
				if(BStats[Increment][4] > 0 && BStats[Increment][2] <= 0 && BStats[Increment][0] < 99)
				{
					// The slot index goes through LevelUpPC because LevelUpClassGeneration takes
					// no arguments.
					LevelUpPC = Increment;
					LevelUpClassInstance.LevelUpClassGeneration();
				}
				Increment++;
			}
			LevelUpCheck = false;
			if((BStats[0][2] <= 0 || BStats[1][2] <= 0) || (BStats[2][2] <= 0 || BStats[3][2] <= 0))
			{
				LevelUpCheck = true;
			}
		}
	}

	//Console Controls Declarations
	public void keyTyped(KeyEvent e){}
	public void keyPressed(KeyEvent e)
	{
		//Toggles Bool Values Based On Key Inputs
		if (e.getKeyCode() == KeyEvent.VK_N)
		{
			// Both flags flip together, so their relation stays fixed across presses.
			MusicToggle = !MusicToggle;
			MusicTrigger = !MusicTrigger;
			Music();
		}
		if (e.getKeyCode() == KeyEvent.VK_P)
		{
			Pause[0] = !Pause[0];
		}

		//Gameplay_Module Switching
		if (Gameplay_Module[0])
		{
			if (e.getKeyCode() == KeyEvent.VK_ENTER)
			{
				New_Game();
				// Module 1 is checked further down in this same call, so this Enter press also
				// runs module 1's Enter handling and sets BS_Enter.
				Gameplay_Module[0] = false;
				Gameplay_Module[1] = true;
				Music();
			}
		}
		if (Gameplay_Module[1])
		{
			if (e.getKeyCode() == KeyEvent.VK_M)
			{
				Minimap = !Minimap;
			}
			if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
			{
				// Module 2 is checked later in this call, so this same Escape press also sets
				// MS_Cancel.
				Gameplay_Module[2] = true;
				Gameplay_Module[1] = false;
				MS_Trigger = true;
				TriggerValue = 10;
				Trigger++;
				// Direction flags are cleared only while module 1 is active on release, so they
				// are dropped here to stop movement carrying on behind the menu.
				DirectionNorth = false;
				DirectionSouth = false;
				DirectionWest = false;
				DirectionEast = false;
			}
			if (e.getKeyCode() == KeyEvent.VK_ENTER)
			{
				BS_Enter = true;

				//Victory Board Controls
				if(VictoryBoard)
				{
					//Ends Victory Board Sequence
					if(((PlayerCount == 1 && VictoryBoardStats[0][4] == 0) ||
							(PlayerCount == 2 && VictoryBoardStats[0][4] == 0 && VictoryBoardStats[1][4] == 0) ||
							(PlayerCount == 3 && VictoryBoardStats[0][4] == 0 && VictoryBoardStats[1][4] == 0 && VictoryBoardStats[2][4] == 0) ||
							(PlayerCount == 4 && VictoryBoardStats[0][4] == 0 && VictoryBoardStats[1][4] == 0 && VictoryBoardStats[2][4] == 0 && VictoryBoardStats[3][4] == 0))
							&& VictoryBoardCurrencyStats[1] == 0)
					{
						VictoryBoard = false;
					}

					//Increments Experience Values
					Increment = 0;
					while (Increment <= 3)//Cycles Through All Player Characters For The Experience Line
					{
						if(PlayerCount > Increment && VictoryBoardStats[Increment][0] < 99 && VictoryBoardStats[Increment][4] > 0)
						{
							// Moves up to [2] from [4] into [1]; any overshoot is handed back.
							// With [2]=50 and [4]=30, [1] gains 30, [2] becomes 20 and [4] becomes
							// 0.
							VictoryBoardStats[Increment][1] = VictoryBoardStats[Increment][1] + VictoryBoardStats[Increment][2];
							VictoryBoardStats[Increment][4] = VictoryBoardStats[Increment][4] - VictoryBoardStats[Increment][2];
							VictoryBoardStats[Increment][2] = 0;
							if (VictoryBoardStats[Increment][4] < 0)
							{
								VictoryBoardStats[Increment][1] = VictoryBoardStats[Increment][1] + VictoryBoardStats[Increment][4];
								VictoryBoardStats[Increment][2] = VictoryBoardStats[Increment][2] - VictoryBoardStats[Increment][4];
								VictoryBoardStats[Increment][4] = 0;
							}
							// Each press gives at most one level. With [2]=50, [4]=80 and level 4,
							// [1] gains 50, [4] keeps 30 and level 5 needs 505.
							if (VictoryBoardStats[Increment][2] == 0)
							{
								VictoryBoardStats[Increment][0]++;
								VictoryBoardStats[Increment][3] = 101 * VictoryBoardStats[Increment][0];
								VictoryBoardStats[Increment][2] = VictoryBoardStats[Increment][3];
							}
						}
						Increment++;
					}
					// Pending currency in [1] is added to [0] in one press.
					if(VictoryBoardCurrencyStats[1] != 0)
					{
						VictoryBoardCurrencyStats[0] = VictoryBoardCurrencyStats[0] + VictoryBoardCurrencyStats[1];
						VictoryBoardCurrencyStats[1] = 0;
					}
				}
			}
			if (e.getKeyCode() == KeyEvent.VK_UP)
			{
				DirectionNorth = true;
			}
			if (e.getKeyCode() == KeyEvent.VK_DOWN)
			{
				DirectionSouth = true;
			}
			if (e.getKeyCode() == KeyEvent.VK_LEFT)
			{
				DirectionWest = true;
			}
			if (e.getKeyCode() == KeyEvent.VK_RIGHT)
			{
				DirectionEast = true;
			}
		}
		if(Gameplay_Module[2])
		{
			if (e.getKeyCode() == KeyEvent.VK_ENTER)
			{
				MS_Enter = true;
			}
			if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
			{
				MS_Cancel = true;
			}
			if (e.getKeyCode() == KeyEvent.VK_UP)
			{
				MS_Select_Up = true;
			}
			if (e.getKeyCode() == KeyEvent.VK_DOWN)
			{
				MS_Select_Down = true;
			}
			if (e.getKeyCode() == KeyEvent.VK_LEFT)
			{
				MS_Select_Left = true;
			}
			if (e.getKeyCode() == KeyEvent.VK_RIGHT)
			{
				MS_Select_Right = true;
			}
		}
		if(Gameplay_Module[3])
		{
			if (e.getKeyCode() == KeyEvent.VK_ENTER)
			{
				BS_Enter = true;
			}
			if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
			{
				BS_Cancel = true;
			}
			if (e.getKeyCode() == KeyEvent.VK_UP)
			{
				BS_Select_Up = true;
			}
			if (e.getKeyCode() == KeyEvent.VK_DOWN)
			{
				BS_Select_Down = true;
			}
			if (e.getKeyCode() == KeyEvent.VK_LEFT)
			{
				BS_Select_Left = true;
			}
			if (e.getKeyCode() == KeyEvent.VK_RIGHT)
			{
				BS_Select_Right = true;
			}
		}
		if (Gameplay_Module[4])
		{
			if (e.getKeyCode() == KeyEvent.VK_ENTER)
			{
				Gameplay_Module[4] = false;
				Gameplay_Module[0] = true;
				Music();
			}
		}
	}
	public void keyReleased(KeyEvent e)
	{
		if (Gameplay_Module[1])
		{
			if (e.getKeyCode() == KeyEvent.VK_ENTER)
			{
				BS_Enter = false;
			}
			// The flag test ignores a release whose press came in another module.
			if (e.getKeyCode() == KeyEvent.VK_UP && DirectionNorth)
			{
				DirectionNorth = false;
				// The idle frame is set only when no other direction is still held. Idle frames
				// for north, south, west and east sit at indices 0, 5, 10 and 15.
				if(!DirectionSouth && !DirectionWest && !DirectionEast)
				{
					PCSprite[0] = PCGraphics[0][0];
				}
			}
			if (e.getKeyCode() == KeyEvent.VK_DOWN && DirectionSouth)
			{
				DirectionSouth = false;
				if(!DirectionNorth && !DirectionWest && !DirectionEast)
				{
					PCSprite[0] = PCGraphics[0][5];
				}
			}
			if (e.getKeyCode() == KeyEvent.VK_LEFT && DirectionWest)
			{
				DirectionWest = false;
				if(!DirectionNorth && !DirectionSouth && !DirectionEast)
				{
					PCSprite[0] = PCGraphics[0][10];
				}
			}
			if (e.getKeyCode() == KeyEvent.VK_RIGHT && DirectionEast)
			{
				DirectionEast = false;
				if(!DirectionNorth && !DirectionSouth && !DirectionWest)
				{
					PCSprite[0] = PCGraphics[0][15];
				}
			}
		}
		if(Gameplay_Module[2])
		{
			if (e.getKeyCode() == KeyEvent.VK_ENTER)
			{
				MS_Enter = false;
			}
			if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
			{
				MS_Cancel = false;
			}
			if (e.getKeyCode() == KeyEvent.VK_UP)
			{
				MS_Select_Up = false;
			}
			if (e.getKeyCode() == KeyEvent.VK_DOWN)
			{
				MS_Select_Down = false;
			}
			if (e.getKeyCode() == KeyEvent.VK_LEFT)
			{
				MS_Select_Left = false;
			}
			if (e.getKeyCode() == KeyEvent.VK_RIGHT)
			{
				MS_Select_Right = false;
			}
		}
		if(Gameplay_Module[3])
		{
			if (e.getKeyCode() == KeyEvent.VK_ENTER)
			{
				BS_Enter = false;
			}
			if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
			{
				BS_Cancel = false;
			}
			if (e.getKeyCode() == KeyEvent.VK_UP)
			{
				BS_Select_Up = false;
			}
			if (e.getKeyCode() == KeyEvent.VK_DOWN)
			{
				BS_Select_Down = false;
			}
			if (e.getKeyCode() == KeyEvent.VK_LEFT)
			{
				BS_Select_Left = false;
			}
			if (e.getKeyCode() == KeyEvent.VK_RIGHT)
			{
				BS_Select_Right = false;
			}
		}
	}

	//Double Buffer Declarations
	int BufferWidth, BufferHeight;
	Image BufferImage;
	Graphics BufferGraphics;

	/**
	 * Skipping the default clear of update avoids flicker, since the whole offscreen image is
	 * drawn over the screen.
	 */
	public void update(Graphics g)
	{
		paint(g);
	}
	public void paint(Graphics g)
	{
		// The buffer is rebuilt whenever the applet size changes.
		if (BufferWidth != getSize().width || BufferHeight != getSize().height || BufferImage == null || BufferGraphics == null)
		{
			resetBuffer();
		}
		if (BufferGraphics != null)
		{
			//This clears the offscreen image, not the onscreen one
			BufferGraphics.clearRect(0, 0, BufferWidth, BufferHeight);
			//calls the paintBuffer method with Buffer Graphics
			paintBuffer(BufferGraphics);
			//PAINT THE IMAGE ONTO THE SCREEN/CANVAS
			g.drawImage(BufferImage, 0, 0, this);
		}
		try
		{
			// Each paint holds the calling thread for 20 ms, which bounds how often frames are
			// drawn.
			Thread.sleep(20);//Thread Pauses
		}
		catch(InterruptedException e){}
	}
	private void resetBuffer()
	{
		// always keep track of the image size
		BufferWidth = getSize().width;
		BufferHeight = getSize().height;

		// clean up the previous image
		if (BufferGraphics != null)
		{
			// Releases the old buffer's resources before replacing it.
			BufferGraphics.dispose();
			BufferGraphics = null;
		}
		if (BufferImage != null)
		{
			BufferImage.flush();
			BufferImage = null;
		}
		System.gc();

		// create the new image with the size of the panel
		BufferImage = createImage(BufferWidth, BufferHeight);
		BufferGraphics = BufferImage.getGraphics();
	}
}
