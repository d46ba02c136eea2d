import java.applet.Applet;
import java.applet.AudioClip;
import java.awt.Image;
import java.awt.event.KeyListener;

public class Midnight13Applet extends Applet implements KeyListener
{
	boolean[] Gameplay_Module = new boolean[5];
    
	AudioClip Music;
	String[] NPCScript = new String[4];
    boolean NPCCollision = false;
	String Level;
	int[][][][] GameworldGraphicsAllocation = new int[6][5][40][35];
	/**
	 * Rows 0 to 3 are used here per party member. Column 3 caps column 4 and column 5 caps column
	 * 6.
	 */
	int[][] BStats = new int[9][20];
	boolean[] GameEvent = new boolean[4];
	boolean BS_Enter;
	boolean BS_Enemy_Select;
	boolean BS_Trigger;
	boolean BS_Challenge;
	int NPC;
	int NPCChoice;
	int Trigger;
	int TriggerValue;
	int Currency;
	/**
	 * Row 0 is read here as the player's position, with x at [0] and y at [1].
	 */
	int[][] Coordinates = new int[12][2];
	int PlayerCount;

	Image[] PCSprite = new Image[4];

    public void NPC_Interaction()
    {
        // The collision flag and script lines are reset on every call, so leftover text never
        // carries over between levels or speakers.
        NPCCollision = false; // NPC Collision flag setting
    	NPCScript[0] = ""; // NPC String Initialization
        NPCScript[1] = ""; // NPC String Initialization
        NPCScript[2] = ""; // NPC String Initialization
        NPCScript[3] = ""; // NPC String Initialization
		// These sizes widen the collision edges by the sprite's width and height. getWidth and
		// getHeight return -1 while the image is still loading.
		int PCSpriteW_0 = PCSprite[0].getWidth(this);
		int PCSpriteH_0 = PCSprite[0].getHeight(this);        
        if (Level == "1-1")
        {
        	
        }
        if (Level == "1-2")
        {

        }
        if (Level == "1-3")
        {
        	// Player touching any edge of the Leviathan's area
        	if((!GameEvent[0]&&Coordinates[0][1]==88+PCSpriteH_0&&Coordinates[0][0]<=32+PCSpriteW_0&&Coordinates[0][0]>=-96-PCSpriteW_0)||(Coordinates[0][1]==240+PCSpriteH_0&&Coordinates[0][0]<=32+PCSpriteW_0&&Coordinates[0][0]>=-96-PCSpriteW_0)||(Coordinates[0][0]==-96-PCSpriteW_0&&Coordinates[0][1]<=240+PCSpriteH_0&&Coordinates[0][1]>=88+PCSpriteH_0)||(Coordinates[0][0]==32+PCSpriteW_0&&Coordinates[0][1]<=240+PCSpriteH_0&&Coordinates[0][1]>=88+PCSpriteH_0))
        	{
        		NPCCollision = true;
        		if(NPC == 1)
        		{
        			NPCScript[0] = "I am Leviathan, creator of this realm and master over the elements of water and ice.";
        			NPCScript[1] = "Welcome to my domain young Fenrir, i have awaited your arrival for some time now.";
        			NPCScript[2] = "You have come a long way and yet know so little of your origins.";
        			NPCScript[3] = "The path ahead is treacherous, you may not pass unless deemed worthy.";
        		}
        		if(NPC == 2)
        		{
        			NPCScript[0] = ".";
        			NPCScript[1] = "..";
        			NPCScript[2] = "...";
        			NPCScript[3] = "Welcome to the beginning of the end.";
        		}
        		if(NPC == 3)
        		{
        			BS_Challenge = true;
        			BS_Enemy_Select = true;
        			// Turning module 1 off and module 3 on moves play into the battle.
        			Gameplay_Module[1] = false;
        			Gameplay_Module[3] = true;
        			Music();
        			Battle_System();
        			// Stepping past 3 keeps the battle from being started again on the next call.
        			NPC++;
        		}
        		if(NPC == 5)
        		{
        			NPCScript[0] = "You are a worthy adversary, you may pass..";
        			NPCScript[1] = "";
        			NPCScript[2] = "-The Leviathan's serpentine body tears violently through the wall's foundation";
        			NPCScript[3] = "and open's up a new passage-";
        		}
        		if (NPC == 6)
        		{
        			NPC=0;
        			// Setting GameEvent[0] stops the top edge from starting this conversation
        			// again. The two map cells are rewritten to show the new passage.
        			GameEvent[0] = true;
        			GameworldGraphicsAllocation[2][1][9][0] = 7;
        			GameworldGraphicsAllocation[2][3][9][0] = 8;
        		}
        	}
        }
        if (Level == "1-4")
        {	
        	if(GameEvent[1])
        	{
        		NPCCollision = true;
        		if(NPC==1)
        		{
        			NPCScript[0] = "I am a stellar being that inhabits this room.";
        			NPCScript[1] = "";
        			NPCScript[2] = "";
        			NPCScript[3] = "";
        		}
        		if(NPC==2)
        		{
        			NPCScript[0] = "You look weary young one.";
        			NPCScript[1] = "If you rest here for a while you should fully recover.";
        			NPCScript[2] = "";
        			NPCScript[3] = "";
        		}
        		if(NPC==3)
        		{
        			// The price per party member is (BStats[i][3] - BStats[i][4]) / 20 plus
        			// (BStats[i][5] - BStats[i][6]) / 2 plus 2, with integer division. For
        			// example, 100/60 and 30/25 give 2 + 2 + 2 = 6.
        			NPCScript[0] = "I will permit you refuge here if you share your currency with me.";
        			// Price: per party member, missing stat [4] / 20 plus missing stat [6] / 2, plus 2
        			if(PlayerCount==1) NPCScript[1] = "" + (((BStats[0][3]-BStats[0][4])/20)+((int)((BStats[0][5]-BStats[0][6])/2))+2) + " should be a sufficient amount for my services.";
    				if(PlayerCount==2) NPCScript[1] = "" + (((BStats[0][3]-BStats[0][4])/20)+((int)((BStats[0][5]-BStats[0][6])/2))+(((BStats[1][3]-BStats[1][4])/20)+((int)((BStats[1][5]-BStats[1][6])/2)))+4) + " should be a sufficient amount for my services.";
    				if(PlayerCount==3) NPCScript[1] = "" + (((BStats[0][3]-BStats[0][4])/20)+((int)((BStats[0][5]-BStats[0][6])/2))+(((BStats[1][3]-BStats[1][4])/20)+((int)((BStats[1][5]-BStats[1][6])/2)))+(((BStats[2][3]-BStats[2][4])/20)+((int)((BStats[2][5]-BStats[2][6])/2)))+6) + " should be a sufficient amount for my services.";
    				if(PlayerCount==4) NPCScript[1] = "" + (((BStats[0][3]-BStats[0][4])/20)+((int)((BStats[0][5]-BStats[0][6])/2))+(((BStats[1][3]-BStats[1][4])/20)+((int)((BStats[1][5]-BStats[1][6])/2)))+(((BStats[2][3]-BStats[2][4])/20)+((int)((BStats[2][5]-BStats[2][6])/2)))+(((BStats[3][3]-BStats[3][4])/20)+((int)((BStats[3][5]-BStats[3][6])/2)))+8) + " should be a sufficient amount for my services.";
        			NPCScript[2] = ">Accept";
        			NPCScript[3] = ">Refuse";
        		}
        		if(NPC==4)
        		{
        			if(NPCChoice==0)
        			{
        				// Only party member 0 is checked to decide whether any healing is needed.
        				if(BStats[0][4]==BStats[0][3]&&BStats[0][6]==BStats[0][5])
        				{
        					NPC = 5;
        				}
        				if(BStats[0][4]<BStats[0][3]||BStats[0][6]<BStats[0][5])
        				{
        					// The two tests are opposites, so for PlayerCount 1 to 4 exactly one
        					// of NPC 7 or NPC 9 is chosen. Any other count leaves NPC at 4.
        					if(PlayerCount==1&&Currency-(((BStats[0][3]-BStats[0][4])/20)+((int)((BStats[0][5]-BStats[0][6])/2))+2)<0||PlayerCount==2&&Currency-(((BStats[0][3]-BStats[0][4])/20)+((int)((BStats[0][5]-BStats[0][6])/2))+(((BStats[1][3]-BStats[1][4])/20)+((int)((BStats[1][5]-BStats[1][6])/2)))+4)<0||PlayerCount==3&&Currency-(((BStats[0][3]-BStats[0][4])/20)+((int)((BStats[0][5]-BStats[0][6])/2))+(((BStats[1][3]-BStats[1][4])/20)+((int)((BStats[1][5]-BStats[1][6])/2)))+(((BStats[2][3]-BStats[2][4])/20)+((int)((BStats[2][5]-BStats[2][6])/2)))+6)<0||PlayerCount==4&&Currency-(((BStats[0][3]-BStats[0][4])/20)+((int)((BStats[0][5]-BStats[0][6])/2))+(((BStats[1][3]-BStats[1][4])/20)+((int)((BStats[1][5]-BStats[1][6])/2)))+(((BStats[2][3]-BStats[2][4])/20)+((int)((BStats[2][5]-BStats[2][6])/2)))+(((BStats[3][3]-BStats[3][4])/20)+((int)((BStats[3][5]-BStats[3][6])/2)))+8)<0) NPC = 7;
        					if(PlayerCount==1&&Currency-(((BStats[0][3]-BStats[0][4])/20)+((int)((BStats[0][5]-BStats[0][6])/2))+2)>=0||PlayerCount==2&&Currency-(((BStats[0][3]-BStats[0][4])/20)+((int)((BStats[0][5]-BStats[0][6])/2))+(((BStats[1][3]-BStats[1][4])/20)+((int)((BStats[1][5]-BStats[1][6])/2)))+4)>=0||PlayerCount==3&&Currency-(((BStats[0][3]-BStats[0][4])/20)+((int)((BStats[0][5]-BStats[0][6])/2))+(((BStats[1][3]-BStats[1][4])/20)+((int)((BStats[1][5]-BStats[1][6])/2)))+(((BStats[2][3]-BStats[2][4])/20)+((int)((BStats[2][5]-BStats[2][6])/2)))+6)>=0||PlayerCount==4&&Currency-(((BStats[0][3]-BStats[0][4])/20)+((int)((BStats[0][5]-BStats[0][6])/2))+(((BStats[1][3]-BStats[1][4])/20)+((int)((BStats[1][5]-BStats[1][6])/2)))+(((BStats[2][3]-BStats[2][4])/20)+((int)((BStats[2][5]-BStats[2][6])/2)))+(((BStats[3][3]-BStats[3][4])/20)+((int)((BStats[3][5]-BStats[3][6])/2)))+8)>=0) 
        					{
        						NPC = 9;
        						if(PlayerCount>=1)
        						{
        							// Each price is charged before the stats are refilled, because
        							// the refill drops the difference to zero.
        							Currency -= ((BStats[0][3]-BStats[0][4])/20)+((int)((BStats[0][5]-BStats[0][6])/2))+2;
        							BStats[0][4] = BStats[0][3];
        							BStats[0][6] = BStats[0][5];
            					}
        						if(PlayerCount>=2) 
        						{
        							Currency -= ((BStats[1][3]-BStats[1][4])/20)+((int)((BStats[1][5]-BStats[1][6])/2))+2;
        							BStats[1][4] = BStats[1][3];
        							BStats[1][6] = BStats[1][5];
        						}
        						if(PlayerCount>=3) 
        						{
               						Currency -= ((BStats[2][3]-BStats[2][4])/20)+((int)((BStats[2][5]-BStats[2][6])/2))+2;
               						BStats[2][4] = BStats[2][3];
        							BStats[2][6] = BStats[2][5];
               					}
        						if(PlayerCount==4) 
        						{
        							Currency -= ((BStats[3][3]-BStats[3][4])/20)+((int)((BStats[3][5]-BStats[3][6])/2))+2;
        							BStats[3][4] = BStats[3][3];
        							BStats[3][6] = BStats[3][5];
        						}
        					}
        				}
        			}
        			if(NPCChoice==1) NPC = 12;
        		}
        		if(NPC==5)
        		{
        			NPCScript[0] = "It appears you do not need my aid young one.";
        			NPCScript[1] = "Return to me when circumstances change.";
        			NPCScript[2] = "";
        			NPCScript[3] = "";
        		}
        		if(NPC==6)
        		{
        			// Steps 6, 8, 11 and 13 each end the conversation by going back to 0. This
        			// closes the refuse, cannot-pay, healed and already-full endings.
        			NPC=0;
        		}
        		if(NPC==7)
        		{
        			NPCScript[0] = "You have not the currency needed for my services.";
        			NPCScript[1] = "I'm afraid i can be of no help to you.";
        			NPCScript[2] = "";
        			NPCScript[3] = "";
        		}
        		if(NPC==8)
        		{
        			NPC=0;
        		}
        		if(NPC==9)
        		{
        			NPCScript[0] = "-The currency flies from Fenrir's outstretched hand and into his body";
        			NPCScript[1] = "a luminescent glow indicating a equilibrium being formed as the";
        			NPCScript[2] = "currency transmutes into healing energy, causing Fenrir to fully recover-";
        			NPCScript[3] = "";
        		}
        		if(NPC==10)
        		{
        			NPCScript[0] = "I have done what i can.";
        			NPCScript[1] = "Farewell.";
        			NPCScript[2] = "";
        			NPCScript[3] = "";
        		}
        		if(NPC==11)
        		{
        			NPC=0;
        		}
        		if(NPC==12)
        		{
        			NPCScript[0] = "Do return if you ever change your mind.";
        			NPCScript[1] = "I will always be here.";
        			NPCScript[2] = "";
        			NPCScript[3] = "";
        		}
        		if(NPC==13)
        		{
        			NPC=0;
        		}
        	}
        	if(!GameEvent[1])
        	{
        		NPCCollision = true;
        		// The first contact jumps straight to step 1, so the message shows without
        		// pressing Enter.
        		if(NPC==0) NPC++;
        		if(NPC==1)
        		{
            		NPCScript[0] = "You sense the presence of a sentient aura in the room.";
            		NPCScript[1] = "";
            		NPCScript[2] = "";
            		NPCScript[3] = "";
        		}
        		if(NPC==2)
        		{
        			NPC=0;
        			// After this line the room's stellar-being dialogue takes over on the next
        			// contact.
        			GameEvent[1] = true;
        		}
        	}
        }
        if(Level == "1-5")
        {
        	if(!GameEvent[2]) 
        	{
        		NPCCollision = true;
        		if(NPC==0) NPC++;
        		if(NPC==1)
        		{
            		NPCScript[0] = "You sense the lingering aura of a sentience no longer present.";
            		NPCScript[1] = "";
            		NPCScript[2] = "";
            		NPCScript[3] = "";
        		}
        		if(NPC==2)
        		{
        			NPC=0;
        			GameEvent[2] = true;
        		}
        	}
        }
        if(Level == "1-6")
        {
        	if(!GameEvent[3]) 
        	{
        		NPCCollision = true;
        		if(NPC==0) NPC++;
        		if(NPC==1)
        		{
            		NPCScript[0] = "The staircase ahead has fallen away due to era's of decay.";
            		NPCScript[1] = "You can go no further.";
            		NPCScript[2] = "";
            		NPCScript[3] = "";
        		}
        		if(NPC==2)
        		{
        			NPC=0;
        			GameEvent[3] = true;
        		}
        	}
        }
        // Stepping away from every speaker drops any conversation in progress.
        if(NPCCollision == false)
        {
        	NPC = 0;
        }
        if(NPCCollision)
        {
        	// Enter advances the dialogue one step only while touching a speaker and while no step
        	// is already in progress, so holding the key doesn't skip pages.
        	if(BS_Enter&&!BS_Trigger)
        	{
        		NPC++;
        		TriggerValue = 10;
        		BS_Trigger = true;
        	}
        }
        if(BS_Trigger)
        {
        	// Trigger starts counting in the same call that arms it, so Enter is ignored for the
        	// next 10 calls and then re-armed.
        	Trigger++;
        	if(Trigger==TriggerValue)
        	{
        		Trigger = 0;
        		BS_Trigger = false;
        	}
        }
    }
}
