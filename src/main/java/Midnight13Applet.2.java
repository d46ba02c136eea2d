import java.applet.Applet;
import java.applet.AudioClip;
import java.awt.Image;
import java.awt.event.KeyListener;

/**
 * Shows one room at a time, chosen by Level. Warptile moves between rooms, and Collision sets
 * per-direction blocking flags for the player's position.
 */
public class Midnight13Applet extends Applet implements KeyListener {

	Image Gamemap; //The currently loaded gamemap graphics (background).
	AudioClip Music; //Currently loaded music.
	AudioClip SoundEffect; //Currently loaded sound effect.

	int LevelNumber; //Current level.

   	Image[] GamemapGraphics = new Image[6]; //An array to hold all the gamemap backgrounds.
   	Image[] PCSprite = new Image[4]; //The player sprites.

	//MIDI format.
	AudioClip[] MusicStore = new AudioClip[5]; //Music clip storage.

	AudioClip[] SoundEffectStore = new AudioClip[1]; //Sound effect clip storage.

	/**
	 * Music reads slots 0, 1, 3 and 4. Slot 2 (pause) selects no track.
	 */
	boolean[] Gameplay_Module = new boolean[5]; //If the game is in a certain module, that role is automatically true; else false. 0: Start Menu, 1: Gameplay, 2: Pause, 3: Battle, 4: Game Over.

	boolean NorthCollision = false, SouthCollision = false, EastCollision = false, WestCollision = false; //Detects whether the player is physically colliding each respective way.
	boolean MusicChange = false; //If the next audio is going to change, true. Mainly happens in Module change (NOT PAUSE) and NPC detection. Else, false.
	boolean MusicToggle = true, MusicTrigger = false; //Used to change music on and off. Triggers whenever the music needs to be turned on/off.
	boolean[] GameEvent = new boolean[4]; //Logs in various events during the game.

	String Level; //The current level as a string.

	int NPC; //Number of NPCs in the room.
	int MusicNumber; //Pure integer signifier to show which music was last played.
	
	/**
	 * Coordinates[0] is the player's x and y. Coordinates[1] and [2] are items that each warp
	 * repositions.
	 */
	int[][] Coordinates = new int[12][2]; //12 sets of coordinates. One set is used for all 12 possible objects in the map (including the player object); even if some of the coordinates are not used.

	/**
	 * The paths resolve against the page's document base. This order fixes the indices Music uses
	 * through MusicNumber: 0 intro, 1 explore, 2 battle, 3 boss, 4 game over.
	 */
	public void MusicStore(){ //Loads music files into the music array "MusicStore".

  		MusicStore[0] = getAudioClip(getDocumentBase(), "Midnight_13/Music/Intro.mid");
  		MusicStore[1] = getAudioClip(getDocumentBase(), "Midnight_13/Music/Explore.mid");
  		MusicStore[2] = getAudioClip(getDocumentBase(), "Midnight_13/Music/Battle.mid");
  		MusicStore[3] = getAudioClip(getDocumentBase(), "Midnight_13/Music/Boss.mid");
  		MusicStore[4] = getAudioClip(getDocumentBase(), "Midnight_13/Music/Game Over.mid");

	}

	public void SoundEffectStore(){ //Loads sound files into the sound effect array "SoundEffectStore".



	}

  	/**
  	 * Whether a change is pending is decided by comparing Music with the stored clips by
  	 * reference.
  	 */
  	public void Music(){ //Using "MusicStore" as reference, play the corresponding track depending on the Game Module (the Boolean array "Gameplay_Module").

  		//Inputting Music.

  		if (Gameplay_Module[0] == true && Music != MusicStore[0]){ //Start Menu.
   			MusicNumber = 0;
			MusicChange = true; //If music needs to be changed, set MusicChange as true.
  		}

  		// Level is compared by reference, so it must hold one of the literal room names. An equal
  		// string built at run time would match no room here, in Collision or in Warptile.
  		if (Gameplay_Module[1] == true && ((Level == "1-1") || (Level == "1-2") || (Level == "1-3") || (Level == "1-4") || (Level == "1-5") || (Level == "1-6")) && Music != MusicStore[1]){ //Gameplay Module.
   			MusicNumber = 1;
			MusicChange = true;
  		}

  		if (Gameplay_Module[3] == true && Music != MusicStore[2]){ //Battle.
   			MusicNumber = 2;
			MusicChange = true;
  		}

  		if (Gameplay_Module[4] == true && Music != MusicStore[4]){ //Game Over.
   			MusicNumber = 4;
			MusicChange = true;
  		}

  		// The checks run in order and each later match overwrites MusicNumber, so boss music wins
  		// over every module while NPC is above zero. Pause has no case, so the current track
  		// carries on during it.
  		if (NPC > 0 && Music != MusicStore[3]){ //Boss music.
   			MusicNumber = 3;
			MusicChange = true;
  		}

		//Music Toggle.

  		if (MusicTrigger == true){
   			MusicTrigger=!MusicTrigger;
   			if (MusicToggle==true){
				Music.loop();
   			}
   			if (MusicToggle==false){
				Music.stop();
   			}
  		}

		// A pending change is consumed even when MusicToggle is false. With music off the new
		// track is dropped rather than queued, and Music keeps the old clip.
		if (MusicChange == true){
			MusicChange = false;
			if (MusicToggle==true){
   				Music.stop();
				Music=MusicStore[MusicNumber];
				Music.loop();
   			}
		}

	}

	public void SoundEffect(){ //Same as before, except now playing the corresponding audio clip with each event.



	}

	public void Collision(){ //Sets the collision flags for the walls of the current room.
		
		// The flags are rebuilt from scratch on each call, so only walls touching the current
		// position count.
		NorthCollision = false;
		SouthCollision = false;
		EastCollision = false;
		WestCollision = false;
		
		// getWidth and getHeight return -1 while the image is still loading, which shifts every
		// wall test below by one unit.
		int PCSpriteW_0 = PCSprite[0].getWidth(this), PCSpriteH_0 = PCSprite[0].getHeight(this); //Gets the default height and width of the player sprite.

  		if (Level == "1-1"){ //Room 1-1.

   			//Wall Collisions; left to right, top to bottom.
   			if (Coordinates[0][1]==-168+PCSpriteH_0 && Coordinates[0][0]<=0-PCSpriteW_0 && Coordinates[0][0]>=-640+PCSpriteW_0){
    		NorthCollision=true; //North Collision.
	   		}

	   		// Diagonal wall: y must sit in a 4-unit band under the line y = x - 160 + 1.5H. With H
	   		// = 32 and x = -100, y must be from -212 to -208. The factor 1.5 makes this comparison
	   		// run in double.
	   		if (Coordinates[0][1]<=Coordinates[0][0]-156+((PCSpriteH_0)*1.5) && Coordinates[0][1]>=Coordinates[0][0]-160+((PCSpriteH_0)*1.5) && Coordinates[0][0]<=0 && Coordinates[0][0]>=-320){
    			SouthCollision=true;
    			WestCollision=true; //West Collision.
	   		}

	   		if (Coordinates[0][1]<=-Coordinates[0][0]-800+((PCSpriteH_0)*1.5) && Coordinates[0][1]>=-Coordinates[0][0]-804+((PCSpriteH_0)*1.5) && Coordinates[0][0]<=-320 && Coordinates[0][0]>=-640){	    		
    			SouthCollision=true;
				EastCollision=true;
   			}

		}

		if (Level == "1-2"){ //Room 1-2.

   			//Wall Collisions; left to right, top to bottom.
   			if (Coordinates[0][1]==136+PCSpriteH_0 && Coordinates[0][0]<=320-PCSpriteW_0 && Coordinates[0][0]>=256+PCSpriteW_0){
    		NorthCollision=true; //North Collision.
   			}

   			if (Coordinates[0][1]==-880+PCSpriteH_0 && Coordinates[0][0]<=320-PCSpriteW_0 && Coordinates[0][0]>=256+PCSpriteW_0){
	   		SouthCollision=true;
   			}

   			if (Coordinates[0][0]==320-PCSpriteW_0 && Coordinates[0][1]<=136+PCSpriteH_0 && Coordinates[0][1]>=-880+PCSpriteH_0){
	   		WestCollision=true;
   			}

   			if (Coordinates[0][0]==256+PCSpriteW_0 && Coordinates[0][1]<=136+PCSpriteH_0 && Coordinates[0][1]>=-880+PCSpriteH_0){
	   		EastCollision=true;
   			}

		}

		if (Level == "1-3"){ //Room 1-3.

 			//Wall Collisions; left to right, top to bottom.
  			if (Coordinates[0][1]==136+PCSpriteH_0 && Coordinates[0][0]<=96 && Coordinates[0][0]>=-160){
   			NorthCollision=true; //North Collision.
  			}

  			if (Coordinates[0][1]==40+PCSpriteH_0 && Coordinates[0][0]<=320-PCSpriteW_0 && Coordinates[0][0]>=192){
   			NorthCollision=true;
  			}

			if (Coordinates[0][1]==40+PCSpriteH_0 && Coordinates[0][0]<=-256 && Coordinates[0][0]>=-384+PCSpriteW_0){
				NorthCollision=true;
			}

  			if (Coordinates[0][1]==-304+PCSpriteH_0 && Coordinates[0][0]<=8 && Coordinates[0][0]>=-64){
   			SouthCollision=true;
  			}

  			if (Coordinates[0][0]==320-PCSpriteW_0 && Coordinates[0][1]<=48+PCSpriteH_0 && Coordinates[0][1]>=-176+PCSpriteH_0){
   			WestCollision=true;
  			}

  			if (Coordinates[0][0]==-384+PCSpriteW_0 && Coordinates[0][1]<=48+PCSpriteH_0 && Coordinates[0][1]>=-176+PCSpriteH_0){
   			EastCollision=true;
  			}

			//Corner brick collisions.

  			if (Coordinates[0][1]<=-Coordinates[0][0]+236+PCSpriteH_0 && Coordinates[0][1]>=-Coordinates[0][0]+232+PCSpriteH_0 && Coordinates[0][0]<=192 && Coordinates[0][0]>=96){
   			NorthCollision=true; //North Collision.
			WestCollision=true; //West Collision.
  			}

  			if (Coordinates[0][1]<=Coordinates[0][0]+300+PCSpriteH_0 && Coordinates[0][1]>=Coordinates[0][0]+296+PCSpriteH_0 && Coordinates[0][0]<=-160 && Coordinates[0][0]>=-256){
    			NorthCollision=true;
				EastCollision=true; //East Collision.
  			}

  			// Shallow diagonal with an 8-unit band. With H = 32 and x = 100, the bounds are about
  			// -234.975 and -226.975, so integer y from -234 to -227 matches.
  			if (Coordinates[0][1]<=Coordinates[0][0]*0.41025-316+((PCSpriteH_0)*1.5) && Coordinates[0][1]>=Coordinates[0][0]*0.41025-324+((PCSpriteH_0)*1.5) && Coordinates[0][0]<=320 && Coordinates[0][0]>=8){
    			SouthCollision=true;
				WestCollision=true; //West Collision.
  			}

  			if (Coordinates[0][1]<=-Coordinates[0][0]*0.41025-340+((PCSpriteH_0)*1.5) && Coordinates[0][1]>=-Coordinates[0][0]*0.41025-348+((PCSpriteH_0)*1.5) && Coordinates[0][0]<=-64 && Coordinates[0][0]>=-384){
    			SouthCollision=true;
				EastCollision=true; //East Collision.
  			}

  			// While GameEvent[0] is false, the four sides of this box each block movement toward
  			// it.
  			if (GameEvent[0] == false){ //Until event 0 has happened, these walls block the passage.
   			if (Coordinates[0][1]==88+PCSpriteH_0 && Coordinates[0][0]<=32+PCSpriteW_0 && Coordinates[0][0]>=-96-PCSpriteW_0){
    		NorthCollision=true; //North Collision.
	   		}

	   		if (Coordinates[0][1]==240+PCSpriteH_0 && Coordinates[0][0]<=32+PCSpriteW_0 && Coordinates[0][0]>=-96-PCSpriteW_0){
    			SouthCollision=true; //South Collision.
	   		}

	   		if (Coordinates[0][0]==-96-PCSpriteW_0 && Coordinates[0][1]<=240+PCSpriteH_0 && Coordinates[0][1]>=88+PCSpriteH_0){
	    		WestCollision=true; //West Collision.
	   		}

	   		if (Coordinates[0][0]==32+PCSpriteW_0 && Coordinates[0][1]<=240+PCSpriteH_0 && Coordinates[0][1]>=88+PCSpriteH_0){
	    		EastCollision=true; //East Collision.
			}
  			}

		}

		if (Level == "1-4"){ //Room 1-4.

 			//Wall Collisions; left to right, top to bottom.
  			if (Coordinates[0][1]==16+PCSpriteH_0 && Coordinates[0][0]<=320-PCSpriteW_0 && Coordinates[0][0]>=192){
   			SouthCollision=true; //South Collision.
  			}

  			if (Coordinates[0][0]==320-PCSpriteW_0 && Coordinates[0][1]<=112+PCSpriteH_0 && Coordinates[0][1]>=16+PCSpriteH_0){
   			WestCollision=true; //West Collision.
  			}

  			if (Coordinates[0][0]==96+PCSpriteW_0 && Coordinates[0][1]<=208+PCSpriteH_0 && Coordinates[0][1]>=112){
	    		EastCollision=true; //East Collision.
  			}

			//Corner brick collisions.

			if (Coordinates[0][1]<=-Coordinates[0][0]*0.42857+248+PCSpriteH_0 && Coordinates[0][1]>=-Coordinates[0][0]*0.42857+240+PCSpriteH_0 && Coordinates[0][0]<=320 && Coordinates[0][0]>=96){
    			NorthCollision=true; //North Collision.
				WestCollision=true; //West Collision.
			}

			if (Coordinates[0][1]<=-Coordinates[0][0]+192+((PCSpriteH_0)*1.5) && Coordinates[0][1]>=-Coordinates[0][0]+184+((PCSpriteH_0)*1.5) && Coordinates[0][0]<=192+PCSpriteW_0 && Coordinates[0][0]>=96){
    			SouthCollision=true;
				EastCollision=true; //East Collision.
			}

		}

		if (Level == "1-5"){ //Room 1-5.

			//Wall Collisions; left to right, top to bottom.
  			if (Coordinates[0][1]==16+PCSpriteH_0 && Coordinates[0][0]<=232 && Coordinates[0][0]>=96+PCSpriteW_0){
   			SouthCollision=true; //South Collision.
  			}

  			if (Coordinates[0][0]==320-PCSpriteW_0 && Coordinates[0][1]<=208+PCSpriteH_0 && Coordinates[0][1]>=112){
   			WestCollision=true; //West Collision.
  			}

  			if (Coordinates[0][0]==96+PCSpriteW_0 && Coordinates[0][1]<=112+PCSpriteH_0 && Coordinates[0][1]>=16+PCSpriteH_0){
	    		EastCollision=true; //East Collision.
  			}

			//Corner brick collisions.

			if (Coordinates[0][1]<=Coordinates[0][0]-222+((PCSpriteH_0)*1.5) && Coordinates[0][1]>=Coordinates[0][0]-228+((PCSpriteH_0)*1.5) && Coordinates[0][0]<=320 && Coordinates[0][0]>=232-PCSpriteW_0){
    			SouthCollision=true;
				WestCollision=true; //West Collision.
			}

			if (Coordinates[0][1]<=Coordinates[0][0]*0.42857+72+PCSpriteH_0 && Coordinates[0][1]>=Coordinates[0][0]*0.42857+64+PCSpriteH_0 && Coordinates[0][0]<=320 && Coordinates[0][0]>=96){
    			NorthCollision=true; //North Collision.
				EastCollision=true; //East Collision.
			}

		}

		if (Level == "1-6"){ //Room 1-6.

			//Wall Collisions; left to right, top to bottom.
  			if (Coordinates[0][1]==164+PCSpriteH_0 && Coordinates[0][0]<=240-PCSpriteW_0 && Coordinates[0][0]>=112+PCSpriteW_0){
   			NorthCollision=true; //North Collision.
  			}

  			if (Coordinates[0][1]==112+PCSpriteH_0 && Coordinates[0][0]<=240-PCSpriteW_0 && Coordinates[0][0]>=112+PCSpriteW_0){
   			SouthCollision=true; //South Collision.
  			}

  			if (Coordinates[0][0]==240-PCSpriteW_0 && Coordinates[0][1]<=176+PCSpriteH_0 && Coordinates[0][1]>=112+PCSpriteH_0){
   			WestCollision=true; //West Collision.
  			}

  			if (Coordinates[0][0]==112+PCSpriteW_0 && Coordinates[0][1]<=176+PCSpriteH_0 && Coordinates[0][1]>=112+PCSpriteH_0){
	    		EastCollision=true; //East Collision.
  			}

		}

	}

	public void Warptile(){ //Warp tile. Moves the player to the connected room when standing on an exit.

  		int PCSpriteW_0 = PCSprite[0].getWidth(this), PCSpriteH_0 = PCSprite[0].getHeight(this); //Gets the default height and width of the player sprite.

  		// The room checks below are not exclusive, so after a warp the new Level is tested again
  		// in the same call. Each arrival point sits off the destination's exits, so no second warp
  		// follows. Here the arrival is y = -872 + H against the 1-2 south exit at -880 + H. Keep
  		// such a gap when moving a spawn point.
  		if (Level == "1-1" && Coordinates[0][1]==-168+PCSpriteH_0 && Coordinates[0][0]<=-304 && Coordinates[0][0]>=-336){
   			// The GamemapGraphics index always equals LevelNumber, which is one less than the room
   			// number.
   			Gamemap = GamemapGraphics[1]; //Switches Gamemap to room 2.
   			Coordinates[0][0] = 288; //Sets PC to respective coordinate.
   			Coordinates[0][1] = -872+PCSpriteH_0;
			Coordinates[1][0] = 71; //Resets Item position.
   			Coordinates[1][1] = -212;
	   		Level = "1-2";
	   		LevelNumber = 1;
   			// Music is called after Level is updated so that its gameplay check sees the new room.
   			Music(); //If new level, new music.
  		}

  		if (Level == "1-2"){

	   		if (Coordinates[0][1]==-880+PCSpriteH_0 && Coordinates[0][0]<=304 && Coordinates[0][0]>=272){
    			Gamemap = GamemapGraphics[0]; //Switches Gamemap to the start screen/room 1.
    			Coordinates[0][0] = -320; //Sets PC to respective coordinate.
    			Coordinates[0][1] = -176+PCSpriteH_0;
				Coordinates[1][0] = -80; //Resets Item position.
    			Coordinates[1][1] = 2;
	    		Level = "1-1";
				LevelNumber = 0;
    			Music(); //If new level, new music.
	  		}

			if (Coordinates[0][1]==136+PCSpriteH_0 && Coordinates[0][0]<=304 && Coordinates[0][0]>=272){
    			Gamemap = GamemapGraphics[2]; //Switches Gamemap to room 3.
    			Coordinates[0][0] = -32; //Sets PC to respective coordinate.
    			Coordinates[0][1] = -296+PCSpriteH_0;
				Coordinates[1][0] = -8; //Resets Item position.
    			Coordinates[1][1] = -68;
				Coordinates[2][0] = 256; //Positions item 3.
    			Coordinates[2][1] = -296+PCSpriteH_0;
	    		Level = "1-3";
				LevelNumber = 2;
    			Music(); //If new level, new music.
	  		}

		}

		if (Level == "1-3"){

	   		if (Coordinates[0][1]==-304+PCSpriteH_0 && Coordinates[0][0]<=-12 && Coordinates[0][0]>=-60){
    	  		Gamemap = GamemapGraphics[1]; //Switches Gamemap to room 2.
    			Coordinates[0][0] = 288; //Sets PC to respective coordinate.
    			Coordinates[0][1] = 128+PCSpriteH_0;
				Coordinates[1][0] = 72; //Resets Item position.
    			Coordinates[1][1] = 38;
	   		 	Level = "1-2";
				LevelNumber = 1;
    			Music(); //If new level, new music.
	  		}

  			if (Coordinates[0][1]==40+PCSpriteH_0 && Coordinates[0][0]<=288 && Coordinates[0][0]>=256){
   			Gamemap = GamemapGraphics[3]; //Switches Gamemap to room 4.
   			Coordinates[0][0] = 272; //Sets PC to respective coordinate.
   			Coordinates[0][1] = 24+PCSpriteH_0;
			Coordinates[1][0] = 68; //Resets Item position.
   			Coordinates[1][1] = 12;
   			Level = "1-4";
			LevelNumber = 3;
   			Music(); //If new level, new music.
  			}

  			if (Coordinates[0][1]==40+PCSpriteH_0 && Coordinates[0][0]<=-320 && Coordinates[0][0]>=-352){
   			Gamemap = GamemapGraphics[4]; //Switches Gamemap to room 5.
   			Coordinates[0][0] = 144; //Sets PC to respective coordinate.
   			Coordinates[0][1] = 24+PCSpriteH_0;
			Coordinates[1][0] = 36; //Resets Item position.
   			Coordinates[1][1] = 12;
   			Level = "1-5";
			LevelNumber = 4;
   			Music(); //If new level, new music.
  			}

			if (Coordinates[0][1]==136+PCSpriteH_0 && Coordinates[0][0]<=0 && Coordinates[0][0]>=-64){
    			Gamemap = GamemapGraphics[5]; //Switches Gamemap to room 6.
    			Coordinates[0][0] = 176; //Sets PC to respective coordinate.
    			Coordinates[0][1] = 120+PCSpriteH_0;
				Coordinates[1][0] = 64; //Resets Item position.
    			Coordinates[1][1] = 52;
	    		Level = "1-6";
				LevelNumber = 5;
    			Music(); //If new level, new music.
	  		}

		}

		// Rooms 1-4, 1-5 and 1-6 each have a single exit back to 1-3. Item 3 is placed at a
		// different spot for each arrival.
		if (Level == "1-4" && Coordinates[0][1]==16+PCSpriteH_0 && Coordinates[0][0]<=288 && Coordinates[0][0]>=256){ //Only way out is back to south gate.
   			Gamemap = GamemapGraphics[2]; //Switches Gamemap to room 3.
   			Coordinates[0][0] = 272; //Sets PC to respective coordinate.
   			Coordinates[0][1] = 32+PCSpriteH_0;
			Coordinates[1][0] = 68; //Resets Item position.
   			Coordinates[1][1] = 14;
			Coordinates[2][0] = 560; //Positions item 3.
   			Coordinates[2][1] = 32+PCSpriteH_0;
			Level = "1-3";
			LevelNumber = 2;
   			Music(); //If new level, new music.
		}

		if (Level == "1-5" && Coordinates[0][1]==16+PCSpriteH_0 && Coordinates[0][0]<=160 && Coordinates[0][0]>=128){ //Only way out is back to south gate.
   			Gamemap = GamemapGraphics[2]; //Switches Gamemap to room 3.
   			Coordinates[0][0] = -336; //Sets PC to respective coordinate.
   			Coordinates[0][1] = 32+PCSpriteH_0;
			Coordinates[1][0] = -84; //Resets Item position.
   			Coordinates[1][1] = 14;
			Coordinates[2][0] = -48; //Positions item 3.
   			Coordinates[2][1] = 32+PCSpriteH_0;
			Level = "1-3";
			LevelNumber = 2;
   			Music(); //If new level, new music.
		}

		if (Level == "1-6" && Coordinates[0][1]==112+PCSpriteH_0 && Coordinates[0][0]<=208 && Coordinates[0][0]>=144){ //Only way out is back to west gate.
   			Gamemap = GamemapGraphics[2]; //Switches Gamemap to room 3.
   			Coordinates[0][0] = -32; //Sets PC to respective coordinate.
   			Coordinates[0][1] = 124+PCSpriteH_0;
			Coordinates[1][0] = -8; //Resets Item position.
   			Coordinates[1][1] = 37;
			Coordinates[2][0] = 256; //Positions item 3.
		    Coordinates[2][1] = 124+PCSpriteH_0;
			Level = "1-3";
			LevelNumber = 2;
   			Music(); //If new level, new music.
		}

	}

}
