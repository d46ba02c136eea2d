import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowListener;

public class Midnight13Application extends Frame implements KeyListener, WindowListener {
	
	//VARIABLES
	
	Image[] PCSprite = new Image[4]; //Movement (how things move-->by animating sprites) - each index contains the directional movement
	Image[][] PCGraphics = new Image[1][76]; //Each directional movement has 5 sprites in order to differentiate it from other sets
	
	boolean[] Gameplay_Module = new boolean[5];
	
//MISCELLANEOUS
	
	boolean DirectionNorth, DirectionSouth, DirectionWest, DirectionEast;
	
	boolean Minimap = false;
	
	//Music Player and Pause Screen Toggle
	boolean MusicToggle = true, MusicTrigger = false;
	boolean[] Pause = new boolean[2];
	
	
	
	//MENU SCREENS
		
	boolean MS_Enter, MS_Cancel, MS_Select_Up, MS_Select_Down, MS_Select_Left, MS_Select_Right, MS_Trigger,
	
			BS_Enter, BS_Cancel, BS_Select_Up, BS_Select_Down, BS_Select_Left, BS_Select_Right;
	
	boolean LevelUpCheck = false;
	
	int Trigger, TriggerValue, 
		
		PlayerCount,
	
		LevelUpPC, Increment; LevelUpClass LevelUpClassInstance = new LevelUpClass();
			
	int[][] BStats = new int[9][20]; //Battle Stats
	
	boolean VictoryBoard;
	int[][] VictoryBoardStats = new int[4][6]; //Victory Board Statistics
	int[] VictoryBoardCurrencyStats = new int[2]; //Victory Board Currency Statistics
	
	//BUFFERED DISPLAY INITIALIZATION
	
	int BufferWidth, BufferHeight;
	
	Image BufferImage; Graphics BufferGraphics;
	
	public void LevelUp()
	{
		// The loop exits only when all four slots hold a value above zero at index 2.
		while(LevelUpCheck)
		{
		
			for(Increment = 0; Increment <= 3; Increment++)
			{
				if(BStats[Increment][4] > 0 && BStats[Increment][2] <= 0 && BStats[Increment][0] < 99)
				{
					// LevelUpPC holds the slot index at the time of the call.
					LevelUpPC = Increment;
					LevelUpClassInstance.LevelUpClassGeneration();
				}
			}
			
			LevelUpCheck = false;
			
			//Repeat while any of the four battle stat slots still has no remaining value at index 2
			if(!(BStats[0][2] > 0 && BStats[1][2] > 0 && BStats[2][2] > 0 && BStats[3][2] > 0)) {LevelUpCheck = true;}
		
		}
	}
	
	public void keyTyped(KeyEvent e)
	{
		
	}
	
	public void keyPressed(KeyEvent e)
	{
		
		if(e.getKeyCode() == KeyEvent.VK_N)
		{
			// Both flags flip together, so they keep their starting opposite values.
			MusicToggle = !MusicToggle;
			MusicTrigger = !MusicTrigger;
			Music();
		}
		
		if(e.getKeyCode() == KeyEvent.VK_P) 
		{
			Pause[0] = !Pause[0]; 
		}
		
		if(Gameplay_Module[0])
		{
			if(e.getKeyCode() == KeyEvent.VK_ENTER)
			{
				// The module 1 block below runs in this same call, so this Enter also sets
				// BS_Enter.
				New_Game();
				Gameplay_Module[0] = false;
				Gameplay_Module[1] = true;
				Music();
			}
		}
		
		if(Gameplay_Module[1])
		{	
			if(e.getKeyCode() == KeyEvent.VK_M) {Minimap = !Minimap;}
			
			// The direction flags are cleared here because keyReleased clears them only while
			// module 1 is active. Since the checks below run in order in the same call, this same
			// ESCAPE also sets MS_Cancel.
			if(e.getKeyCode() == KeyEvent.VK_ESCAPE) {Gameplay_Module[2] = true; Gameplay_Module[1] = false; MS_Trigger = true; TriggerValue = 10; Trigger++; DirectionNorth = false; DirectionSouth = false; DirectionWest = false; DirectionEast = false;}
			
			if(e.getKeyCode() == KeyEvent.VK_ENTER) 
			{
				BS_Enter = true;
				
				if(VictoryBoard)
				{
					// Because this check runs before the transfers below, the board closes on the
					// Enter after the one that moves the last values, never on the same one.
					// PlayerCount outside 1 to 4 never closes it.
					if((PlayerCount == 1 && VictoryBoardStats[0][4] == 0) || (PlayerCount == 2 && VictoryBoardStats[0][4] == 0 && VictoryBoardStats[1][4] == 0) || (PlayerCount == 3 && VictoryBoardStats[0][4] == 0 && VictoryBoardStats[1][4] == 0 && VictoryBoardStats[2][4] == 0) || (PlayerCount == 4 && VictoryBoardStats[0][4] == 0 && VictoryBoardStats[1][4] == 0 && VictoryBoardStats[2][4] == 0 && VictoryBoardStats[3][4] == 0))
					{
						if(VictoryBoardCurrencyStats[1] == 0) {VictoryBoard = false;}
					}
					
					for(Increment = 0; Increment <= 3; Increment++)
					{
						// Only the first PlayerCount rows take part, and a row stops at 99 in
						// index 0.
						if(PlayerCount > Increment && VictoryBoardStats[Increment][0] < 99 && VictoryBoardStats[Increment][4] > 0)
						{
							VictoryBoardStats[Increment][1] += VictoryBoardStats[Increment][2]; VictoryBoardStats[Increment][4] -= VictoryBoardStats[Increment][2]; VictoryBoardStats[Increment][2] = 0;
							
							// Overshoot is handed back. With [1]=50, [2]=30, [4]=20, the line
							// above gives [1]=80, [4]=-10, and this gives [1]=70, [2]=10, [4]=0.
							if(VictoryBoardStats[Increment][4] < 0) {VictoryBoardStats[Increment][1] += VictoryBoardStats[Increment][4]; VictoryBoardStats[Increment][2] -= VictoryBoardStats[Increment][4]; VictoryBoardStats[Increment][4] = 0;}
							// Only when index 2 was fully used up does index 0 rise, and index 3
							// and 2 are set to 101 times it; going from 4 to 5 sets both to 505.
							if(VictoryBoardStats[Increment][2] == 0) {VictoryBoardStats[Increment][0]++; VictoryBoardStats[Increment][3] = 101*VictoryBoardStats[Increment][0]; VictoryBoardStats[Increment][2] = VictoryBoardStats[Increment][3];}
							
						}
					}
					
					// The whole pending amount in index 1 moves to index 0 in one press.
					if(VictoryBoardCurrencyStats[1] != 0) {VictoryBoardCurrencyStats[0] += VictoryBoardCurrencyStats[1]; VictoryBoardCurrencyStats[1] = 0;}
				}
			}
			
			if(e.getKeyCode() == KeyEvent.VK_UP) {DirectionNorth = true;}
			if(e.getKeyCode() == KeyEvent.VK_DOWN) {DirectionSouth = true;}
			if(e.getKeyCode() == KeyEvent.VK_LEFT) {DirectionWest = true;}
			if(e.getKeyCode() == KeyEvent.VK_RIGHT) {DirectionEast = true;}
		}
		
		
		if(Gameplay_Module[2])
		{
			if(e.getKeyCode() == KeyEvent.VK_ENTER) {MS_Enter = true;}
			if(e.getKeyCode() == KeyEvent.VK_ESCAPE) {MS_Cancel = true;}
			if(e.getKeyCode() == KeyEvent.VK_UP) {MS_Select_Up = true;}
			if(e.getKeyCode() == KeyEvent.VK_DOWN) {MS_Select_Down = true;}
			if(e.getKeyCode() == KeyEvent.VK_LEFT) {MS_Select_Left = true;}
			if(e.getKeyCode() == KeyEvent.VK_RIGHT) {MS_Select_Right = true;}
		}
		
		if(Gameplay_Module[3])
		{
			if(e.getKeyCode() == KeyEvent.VK_ENTER) {BS_Enter = true;}
			if(e.getKeyCode() == KeyEvent.VK_ESCAPE) {BS_Cancel = true;}
			if(e.getKeyCode() == KeyEvent.VK_UP) {BS_Select_Up = true;}
			if(e.getKeyCode() == KeyEvent.VK_DOWN) {BS_Select_Down = true;}
			if(e.getKeyCode() == KeyEvent.VK_LEFT) {BS_Select_Left = true;}
			if(e.getKeyCode() == KeyEvent.VK_RIGHT) {BS_Select_Right = true;}
		}
		
		if(Gameplay_Module[4])
		{
			if(e.getKeyCode() == KeyEvent.VK_ENTER)
			{
				Gameplay_Module[4] = false;
				Gameplay_Module[0] = true;
				Music();
			}
		}
	}
	
	public void keyReleased(KeyEvent e)
	{
		if(Gameplay_Module[1])
		{
			if(e.getKeyCode() == KeyEvent.VK_ENTER) {BS_Enter = false;}
			// The idle sprite is set only when no other direction is still held; 0, 5, 10 and 15
			// are the first sprites of each five-sprite set.
			if(e.getKeyCode() == KeyEvent.VK_UP && DirectionNorth) {DirectionNorth = false; if(!DirectionSouth && !DirectionWest && !DirectionEast) {PCSprite[0] = PCGraphics[0][0];}}
			if(e.getKeyCode() == KeyEvent.VK_DOWN && DirectionSouth) {DirectionSouth = false; if(!DirectionNorth && !DirectionWest && !DirectionEast) {PCSprite[0] = PCGraphics[0][5];}}
			if(e.getKeyCode() == KeyEvent.VK_LEFT && DirectionWest) {DirectionWest = false; if(!DirectionNorth && !DirectionSouth && !DirectionEast) {PCSprite[0] = PCGraphics[0][10];}}
			if(e.getKeyCode() == KeyEvent.VK_RIGHT && DirectionEast) {DirectionEast = false; if(!DirectionNorth && !DirectionSouth && !DirectionWest) {PCSprite[0] = PCGraphics[0][15];}}
		}
		
		if(Gameplay_Module[2])
		{
			if(e.getKeyCode() == KeyEvent.VK_ENTER) {MS_Enter = false;}
			if(e.getKeyCode() == KeyEvent.VK_ESCAPE) {MS_Cancel = false;}
			if(e.getKeyCode() == KeyEvent.VK_UP) {MS_Select_Up = false;}
			if(e.getKeyCode() == KeyEvent.VK_DOWN) {MS_Select_Down = false;}
			if(e.getKeyCode() == KeyEvent.VK_LEFT) {MS_Select_Left = false;}
			if(e.getKeyCode() == KeyEvent.VK_RIGHT) {MS_Select_Right = false;}
		}
		
		if(Gameplay_Module[3])
		{
			if(e.getKeyCode() == KeyEvent.VK_ENTER) {BS_Enter = false;}
			if(e.getKeyCode() == KeyEvent.VK_ESCAPE) {BS_Cancel = false;}
			if(e.getKeyCode() == KeyEvent.VK_UP) {BS_Select_Up = false;}
			if(e.getKeyCode() == KeyEvent.VK_DOWN) {BS_Select_Down = false;}
			if(e.getKeyCode() == KeyEvent.VK_LEFT) {BS_Select_Left = false;}
			if(e.getKeyCode() == KeyEvent.VK_RIGHT) {BS_Select_Right = false;}
		}
	}
	
	/**
	 * This skips the default background clear; clearing is done on the buffer instead.
	 */
	public void update (Graphics g) {paint(g);}
	
	public void paint(Graphics g)
	{		
		Dimension WindowSize = getSize();
		// The buffer is rebuilt on the first paint and whenever the window size changes.
		if((BufferWidth != WindowSize.width) || (BufferHeight != WindowSize.height) || (BufferImage == null) || (BufferGraphics == null)) {resetBuffer();}
		
		if(BufferGraphics != null)
		{
			BufferGraphics.clearRect(0, 0, BufferWidth, BufferHeight);
			paintBuffer(BufferGraphics);
			Insets ContainerInsets = getInsets();
			g.translate(ContainerInsets.left, ContainerInsets.top);
			g.drawImage(BufferImage, 0, 0, this);
		}
		// Each paint holds its thread for 20 ms, so frames come at most about 50 per second.
		try {Thread.sleep(20);} catch (InterruptedException e) {}
	}
	
	private void resetBuffer()
	{
		BufferWidth = getSize().width;
		BufferHeight = getSize().height;
		if(BufferGraphics != null) {BufferGraphics.dispose(); BufferGraphics = null;}
		if(BufferImage != null) {BufferImage.flush(); BufferImage = null;}
		System.gc();
		BufferImage = createImage(BufferWidth, BufferHeight);
		BufferGraphics = BufferImage.getGraphics();
	}
	
}
