import java.awt.Frame;
import java.awt.Image;
import java.awt.event.KeyListener;
import java.awt.event.WindowListener;

public class Midnight13Application extends Frame implements KeyListener, WindowListener {

	Image Gamemap;
	
	/**
	 * Indexed first by LevelNumber.
	 */
	int [][][][] GameworldGraphicsAllocation = new int [6] [5] [40] [35];
	
	int LevelNumber;
	Image [] GamemapGraphics = new Image [6];
	Image [] PCSprite = new Image [4];

	String [] NPCScript = new String [4];
	
	int Currency;
	boolean [] Gameplay_Module = new boolean [5];
	boolean NPCCollision = false, BS_Enter;
	boolean BS_Enemy_Select, BS_Trigger;
	boolean BS_Challenge;
	boolean [] GameEvent = new boolean [4];
	
	String Level;
	int NPC, NPCChoice;
	int Trigger, TriggerValue;
	
	int PlayerCount;
	int [][] Coordinates = new int [12][2];
	/**
	 * Rows 0 to 3 are read per party member, up to PlayerCount.
	 */
	int [][] BStats = new int [9] [20];

	// Moves the player onto the linked map when standing on a warp tile of the current level
	public void Warptile(){
		
		PCSprite[0].getWidth(this);
		int PCSpriteH_0 = PCSprite[0].getHeight(this);
			
		// The player's y must equal the exit row plus the sprite height exactly, and x must fall
		// in an inclusive range; positions between those steps never trigger a warp.
		if (Level == "1-1" &&  Coordinates[0][1] == -168 + PCSpriteH_0 && Coordinates[0][0] <= -304 && Coordinates[0][0] >= -336){
			// GamemapGraphics and LevelNumber always use the same index, so keep them in step when
			// adding a warp.
			Gamemap = GamemapGraphics[1];
			Coordinates[0][0] = (288);
			Coordinates[0][1] = (-872 + PCSpriteH_0);
			Coordinates[1][0] = (71);
			Coordinates[1][1] = (-212);
			Level = "1-2";
			LevelNumber = 1;
			Music();
					
		}
		
		if (Level == "1-2"){
			
			if (Coordinates[0][1] == -880 + PCSpriteH_0 && Coordinates[0][0] <= 304 && Coordinates[0][0] >= 272){
				Gamemap = GamemapGraphics[0];
				Coordinates[0][0] = (-320);
				Coordinates[0][1] = (-176 + PCSpriteH_0);
				Coordinates[1][0] = (-80);
				Coordinates[1][1] = (2);
				Level = "1-1";
				LevelNumber = 0;
				Music();

			}
			
			if (Coordinates[0][1] == 136 + PCSpriteH_0 && Coordinates[0][0] <= 304 && Coordinates[0][0] >= 272){
				Gamemap = GamemapGraphics[2];
				Coordinates[0][0] = (-32);
				Coordinates[0][1] = (-296 + PCSpriteH_0);
				Coordinates[1][0] = (-8);
				Coordinates[1][1] = (-68);
				// Only arrivals in 1-3 also place Coordinates[2].
				Coordinates[2][0] = (256);
				Coordinates[2][1] = (-296 + PCSpriteH_0);
				Level = "1-3";
				LevelNumber = 2;
				Music();
				
			}
		}	
		
		if (Level == "1-3"){
			
			// Each return exit sits 8 units from the spot where the player lands coming in, so the
			// block that matches the new Level later in this same call cannot warp the player
			// straight back.
			if (Coordinates[0][1] == -304 + PCSpriteH_0 && Coordinates[0][0] >= -60 && Coordinates[0][0] <= -12){
				Gamemap = GamemapGraphics[1];
				Coordinates[0][0] = (288);
				Coordinates[0][1] = (128 + PCSpriteH_0);
				Coordinates[1][0] = (72);
				Coordinates[1][1] = (38);
				Level = "1-2";
				LevelNumber = 1;
				Music();
				
			}
			
			if (Coordinates[0][1] == 40 + PCSpriteH_0 && Coordinates[0][0] <= 288 && Coordinates[0][0] >= 256){
				Gamemap = GamemapGraphics[3];
				Coordinates[0][0] = (272);
				Coordinates[0][1] = (24 + PCSpriteH_0);
				Coordinates[1][0] = (68);
				Coordinates[1][1] = (12);
				Level = "1-4";
				LevelNumber = 3;
				Music();
				
			}
			
			if (Coordinates[0][1] == 40 + PCSpriteH_0 && Coordinates[0][0] >= -352 && Coordinates[0][0] <= -320){
				Gamemap = GamemapGraphics[4];
				Coordinates[0][0] = (144);
				Coordinates[0][1] = (24 + PCSpriteH_0);
				Coordinates[1][0] = (36);
				Coordinates[1][1] = (12);
				Level = "1-5";
				LevelNumber = 4;
				Music();
				
			}
			
			if (Coordinates[0][1] == 136 + PCSpriteH_0 && Coordinates[0][0] >= -64 && Coordinates[0][0] <= 0){
				Gamemap = GamemapGraphics[5];
				Coordinates[0][0] = (176);
				Coordinates[0][1] = (120 + PCSpriteH_0);
				Coordinates[1][0] = (64);
				Coordinates[1][1] = (52);
				Level = "1-6";
				LevelNumber = 5;
				Music();
				
			}
		}
		
		if (Level == "1-4" && Coordinates[0][1] == 16 + PCSpriteH_0 && Coordinates[0][0] <= 288 && Coordinates[0][0] >= 256){
			Gamemap = GamemapGraphics[2];
			Coordinates[0][0] = (272);
			Coordinates[0][1] = (32 + PCSpriteH_0);
			Coordinates[1][0] = (68);
			Coordinates[1][1] = (14);
			Coordinates[2][0] = (560);
			Coordinates[2][1] = (32 + PCSpriteH_0);
			Level = "1-3";
			LevelNumber = 2;
			Music();
			
		}
		
		if (Level == "1-5" && Coordinates[0][1] == 16 + PCSpriteH_0 && Coordinates[0][0] <= 160 && Coordinates[0][0] >= 128){
			Gamemap = GamemapGraphics[2];
			Coordinates[0][0] = (-336);
			Coordinates[0][1] = (32 + PCSpriteH_0);
			Coordinates[1][0] = (-84);
			Coordinates[1][1] = (14);
			Coordinates[2][0] = (-48);
			Coordinates[2][1] = (32 + PCSpriteH_0);
			Level = "1-3";
			LevelNumber = 2;
			Music();
			
		}
		
		if (Level == "1-6" && Coordinates[0][1] == 112 + PCSpriteH_0 && Coordinates[0][0] <= 208 && Coordinates[0][0] >= 144){
			Gamemap = GamemapGraphics[2];
			Coordinates[0][0] = (-32);
			Coordinates[0][1] = (124 + PCSpriteH_0);
			Coordinates[1][0] = (-8);
			Coordinates[1][1] = (37);
			Coordinates[2][0] = (256);
			Coordinates[2][1] = (124 + PCSpriteH_0);
			Level = "1-3";
			LevelNumber = 2;
			Music();
			
		}

	}
	
	/**
	 * Rebuilds the current dialogue page each call. The scripts and NPCCollision are cleared
	 * first, so text only shows while the player is in contact during this call. NPC holds the
	 * page number and is advanced by key presses.
	 */
	public void NPC_Interaction(){

		NPCCollision = false;
		NPCScript[0] = (""); 
		NPCScript[1] = (""); 
		NPCScript[2] = (""); 
		NPCScript[3] = (""); 
		
		int PCSpriteW_0 = PCSprite[0].getWidth(this);
		int PCSpriteH_0 = PCSprite[0].getHeight(this);
		
		if (Level == "1-1"){
		
		}
		
		if (Level == "1-2"){ 
			
		} 
		
		if (Level == "1-3"){ 
			
			// The blocked area is the border of a rectangle widened by the sprite size. Its top
			// edge stops counting once GameEvent[0] is set, which opens the passage whose tiles
			// are changed below.
			if((GameEvent[0] == false && Coordinates[0][1] == 88 + PCSpriteH_0 && Coordinates[0][0] <= 32 + PCSpriteW_0 && Coordinates[0][0] >= -96 - PCSpriteW_0) || 
			   (Coordinates[0][1] == 240 + PCSpriteH_0 && Coordinates[0][0] <= 32 + PCSpriteW_0 && Coordinates[0][0] >= -96 - PCSpriteW_0) ||
			   (Coordinates [0][0] == -96 - PCSpriteW_0 && Coordinates[0][1] <= 240 + PCSpriteH_0 && Coordinates[0][1] >= 88 + PCSpriteH_0) ||
			   (Coordinates [0][0] == 32 + PCSpriteW_0 && Coordinates[0][1] <= 240 + PCSpriteH_0 && Coordinates[0][1] >= 88 + PCSpriteH_0)){
				
				NPCCollision = true;
					
				if(NPC == 1){
					NPCScript[0] = ("I am Leviathan, creator of this realm and master over the elements of water and ice.");
					NPCScript[1] = ("Welcome to my domain young Fenrir, i have awaited your arrival for some time now.");	
					NPCScript[2] = ("You have come a long way and yet know so little of your origins.");
					NPCScript[3] = ("The path ahead is treacherous, you may not pass unless deemed worthy.");
				} 
				if(NPC == 2){
					NPCScript[0] = (".");
					NPCScript[1] = ("..");	
					NPCScript[2] = ("...");
					NPCScript[3] = ("Welcome to the beginning of the end.");
				} 
				if(NPC == 3){
					BS_Challenge = true;
					BS_Enemy_Select = true;
					Gameplay_Module[1] = false;
					Gameplay_Module[3] = true;
					Music();
					// The counter is advanced here in the same call, so the page-5 text below does
					// not show until the next key press.
					Battle_System();
					NPC++;
				} 
				if(NPC == 5){
					NPCScript[0] = ("You are a worthy adversary, you may pass..");
					NPCScript[1] = ("");	
					NPCScript[2] = ("-The Leviathan's serpentine body tears violently through the wall's foundation");
					NPCScript[3] = ("and open's up a new passage-");
				} 
				if(NPC == 6){
					NPC = 0;
					GameEvent[0] = true;
					// First index 2 is the LevelNumber of 1-3, so these edits change the 1-3 map
					// from now on.
					GameworldGraphicsAllocation [2] [1] [9] [0] = 7;
					GameworldGraphicsAllocation [2] [3] [9] [0] = 8;
					
				} 
			}
		} 
		
		if (Level == "1-4"){ 
			
			// Anywhere in 1-4 counts as contact. There is no position test.
			if(GameEvent[1] == true){
				
				NPCCollision = true;

				if(NPC == 1){
					NPCScript[0] = ("I am a stellar being that inhabits this room.");
					NPCScript[1] = ("");	
					NPCScript[2] = ("");
					NPCScript[3] = ("");
				}
				if(NPC == 2){
					NPCScript[0] = ("You look weary young one.");
					NPCScript[1] = ("If you rest here for a while you should fully recover.");	
					NPCScript[2] = ("");
					NPCScript[3] = ("");
				} 
				if(NPC == 3){
					NPCScript[0] = ("I will permit you refuge here if you share your currency with me.");
					
					if(PlayerCount == 1){
						// Each party member's fee is (row[3] - row[4]) / 20 + (row[5] - row[6]) /
						// 2 + 2, using integer division. For example, 100/60 and 30/25 give 2 + 2
						// + 2 = 6.
						NPCScript[1] = (((BStats[0][3] - BStats[0][4])/20) + ((BStats[0][5] - BStats[0][6])/2) + 2 + " should be a sufficient amount for my services.");	
					}
					if(PlayerCount == 2){
						NPCScript[1] = (((BStats[0][3] - BStats[0][4])/20) + ((BStats[0][5] - BStats[0][6])/2) + ((BStats[1][3] - BStats[1][4])/20) + ((BStats[1][5] - BStats[1][6])/2) + 4 + " should be a sufficient amount for my services.");	
					}
					if(PlayerCount == 3){
						NPCScript[1] = (((BStats[0][3] - BStats[0][4])/20) + ((BStats[0][5] - BStats[0][6])/2) + ((BStats[1][3] - BStats[1][4])/20) + ((BStats[1][5] - BStats[1][6])/2) + ((BStats[2][3] - BStats[2][4])/20) + ((BStats[2][5] - BStats[2][6])/2) + 6 + " should be a sufficient amount for my services.");	
					}
					if(PlayerCount == 4){
						NPCScript[1] = (((BStats[0][3] - BStats[0][4])/20) + ((BStats[0][5] - BStats[0][6])/2) + ((BStats[1][3] - BStats[1][4])/20) + ((BStats[1][5] - BStats[1][6])/2) + ((BStats[2][3] - BStats[2][4])/20) + ((BStats[2][5] - BStats[2][6])/2) + ((BStats[3][3] - BStats[3][4])/20) + ((BStats[3][5] - BStats[3][6])/2) + 8 + " should be a sufficient amount for my services.");	
					}
					
					NPCScript[2] = (">Accept");
					NPCScript[3] = (">Refuse");
				}
				// Choosing sets NPC to 5, 7, 9 or 12. The text for that page is picked up by the
				// checks further down in this same call, so those checks must stay after this
				// block.
				if(NPC == 4){

					if(NPCChoice == 0){
	
						// NPC 5 is chosen from row 0 alone.
						if(BStats[0][4] == BStats[0][3] && BStats[0][6] == BStats[0][5]){
							NPC = 5;
						}
						
						if(BStats[0][4] < BStats[0][3] || BStats[0][6] < BStats[0][5]){
							
							if((PlayerCount == 1 && (Currency - (((BStats[0][3] - BStats[0][4])/20) + ((BStats[0][5] - BStats[0][6])/2) + 2)) < 0) ||
							   (PlayerCount == 2 && (Currency - (((BStats[0][3] - BStats[0][4])/20) + ((BStats[0][5] - BStats[0][6])/2) + ((BStats[1][3] - BStats[1][4])/20) + ((BStats[1][5] - BStats[1][6])/2) + 4)) < 0) ||
							   (PlayerCount == 3 && (Currency - (((BStats[0][3] - BStats[0][4])/20) + ((BStats[0][5] - BStats[0][6])/2) + ((BStats[1][3] - BStats[1][4])/20) + ((BStats[1][5] - BStats[1][6])/2) + ((BStats[2][3] - BStats[2][4])/20) + ((BStats[2][5] - BStats[2][6])/2) + 6)) < 0) ||
							   (PlayerCount == 4 && (Currency - (((BStats[0][3] - BStats[0][4])/20) + ((BStats[0][5] - BStats[0][6])/2) + ((BStats[1][3] - BStats[1][4])/20) + ((BStats[1][5] - BStats[1][6])/2) + ((BStats[2][3] - BStats[2][4])/20) + ((BStats[2][5] - BStats[2][6])/2) + ((BStats[3][3] - BStats[3][4])/20) + ((BStats[3][5] - BStats[3][6])/2) + 8)) < 0)){
								
								NPC = 7;
							}

							if((PlayerCount == 1 && (Currency - (((BStats[0][3] - BStats[0][4])/20) + ((BStats[0][5] - BStats[0][6])/2) + 2)) >= 0) ||
							   (PlayerCount == 2 && (Currency - (((BStats[0][3] - BStats[0][4])/20) + ((BStats[0][5] - BStats[0][6])/2) + ((BStats[1][3] - BStats[1][4])/20) + ((BStats[1][5] - BStats[1][6])/2) + 4)) >= 0) ||
							   (PlayerCount == 3 && (Currency - (((BStats[0][3] - BStats[0][4])/20) + ((BStats[0][5] - BStats[0][6])/2) + ((BStats[1][3] - BStats[1][4])/20) + ((BStats[1][5] - BStats[1][6])/2) + ((BStats[2][3] - BStats[2][4])/20) + ((BStats[2][5] - BStats[2][6])/2) + 6)) >= 0) ||
							   (PlayerCount == 4 && (Currency - (((BStats[0][3] - BStats[0][4])/20) + ((BStats[0][5] - BStats[0][6])/2) + ((BStats[1][3] - BStats[1][4])/20) + ((BStats[1][5] - BStats[1][6])/2) + ((BStats[2][3] - BStats[2][4])/20) + ((BStats[2][5] - BStats[2][6])/2) + ((BStats[3][3] - BStats[3][4])/20) + ((BStats[3][5] - BStats[3][6])/2) + 8)) >= 0)){
								
								NPC = 9;

								if(PlayerCount >= 1){
									Currency = Currency - (((BStats[0][3] - BStats[0][4])/20) + ((BStats[0][5] - BStats[0][6])/2) + 2);
									// Healing copies column 3 into 4 and column 5 into 6, which
									// brings that member's fee to the base 2.
									BStats[0][4] = BStats[0][3];
									BStats[0][6] = BStats[0][5];
								}
								
								if(PlayerCount >= 2){
									Currency = Currency - (((BStats[1][3] - BStats[1][4])/20) + ((BStats[1][5] - BStats[1][6])/2) + 2);
									BStats[1][4] = BStats[1][3];
									BStats[1][6] = BStats[1][5];
								}
								
								if(PlayerCount >= 3){
									Currency = Currency - (((BStats[2][3] - BStats[2][4])/20) + ((BStats[2][5] - BStats[2][6])/2) + 2);
									BStats[2][4] = BStats[2][3];
									BStats[2][6] = BStats[2][5];
								}
								
								if(PlayerCount == 4){
									Currency = Currency - (((BStats[3][3] - BStats[3][4])/20) + ((BStats[3][5] - BStats[3][6])/2) + 2);
									BStats[3][4] = BStats[3][3];
									BStats[3][6] = BStats[3][5];
								}
								
								
							}
							
						} 
					} 
					
					if(NPCChoice == 1){
						NPC = 12;
					}
					
				} 
				if(NPC == 5){
					NPCScript[0] = ("It appears you do not need my aid young one.");
					NPCScript[1] = ("Return to me when circumstances change.");	
					NPCScript[2] = ("");
					NPCScript[3] = ("");
				} 
				// Pages 6, 8, 11 and 13 end the conversation, and the next key press starts again
				// at page 1.
				if(NPC == 6){
					NPC = 0;
				}
				if(NPC == 7){
					NPCScript[0] = ("You have not the currency needed for my services.");
					NPCScript[1] = ("I'm afraid i can be of no help to you.");	
					NPCScript[2] = ("");
					NPCScript[3] = ("");
				}
				if(NPC == 8){
					NPC = 0;
				}
				if(NPC == 9){
					NPCScript[0] = ("-The currency flies from Fenrir's outstretched hand and into his body");
					NPCScript[1] = ("a luminescent glow indicating a equilibrium being formed as the");	
					NPCScript[2] = ("currency transmutes into healing energy, causing Fenrir to fully recover-");
					NPCScript[3] = ("");
				}
				if(NPC == 10){
					NPCScript[0] = ("I have done what i can.");
					NPCScript[1] = ("Farewell.");	
					NPCScript[2] = ("");
					NPCScript[3] = ("");
				}
				if(NPC == 11){
					NPC = 0;
				}
				if(NPC == 12){
					NPCScript[0] = ("Do return if you ever change your mind.");
					NPCScript[1] = ("I will always be here.");	
					NPCScript[2] = ("");
					NPCScript[3] = ("");
				}
				
				if(NPC == 13){
					NPC = 0;
				}
			}
			
			if(GameEvent[1] == false){
				NPCCollision = true;

				// The first visit opens at page 1 without a key press. Page 2 sets GameEvent[1],
				// and from the next call on the GameEvent[1] == true block above handles the room.
				if(NPC == 0){
					NPC++;
				}
				
				if(NPC == 1){
					NPCScript[0] = ("You sense the presence of a sentient aura in the room.");
					NPCScript[1] = ("");	
					NPCScript[2] = ("");
					NPCScript[3] = ("");
				}
				if(NPC == 2){
					NPC = 0;
					GameEvent[1] = true;
				}
			}
		} 
		
		if (Level == "1-5"){ 
			if(GameEvent[2] == false){
				NPCCollision = true;

				if(NPC == 0){
					NPC++;
				}
				
				if(NPC == 1){
					NPCScript[0] = ("You sense the lingering aura of a sentience no longer present.");
					NPCScript[1] = ("");	
					NPCScript[2] = ("");
					NPCScript[3] = ("");
				}
				if(NPC == 2){
					NPC = 0;
					GameEvent[2] = true;
				}
			}
		} 
		
		if (Level == "1-6"){ 
			if(GameEvent[3] == false){
				NPCCollision = true;

				if(NPC == 0){
					NPC++;
				}
				
				if(NPC == 1){
					NPCScript[0] = ("The staircase ahead has fallen away due to era's of decay.");
					NPCScript[1] = ("You can go no further.");	
					NPCScript[2] = ("");
					NPCScript[3] = ("");
				}
				if(NPC == 2){
					NPC = 0;
					GameEvent[3] = true;
				}
			}
		} 
		
		// Leaving contact resets the conversation to its start.
		if(NPCCollision == false){
			NPC = 0;
		} 

		// Advance the dialogue once per key press, then wait TriggerValue calls before accepting the next one
		if(NPCCollision == true && BS_Enter == true && BS_Trigger == false){
			NPC++;
			TriggerValue = 10;
			BS_Trigger = true;
		} 
		
		if(BS_Trigger == true){
			// Counting starts in the same call as the key press. With TriggerValue 10, the 10th
			// call unlocks input, so the earliest next advance is on the 11th call.
			Trigger++;
			
			if(Trigger == TriggerValue){
				Trigger = 0;
				BS_Trigger = false;
			}
		}
	}
}
