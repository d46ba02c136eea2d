import Power.Out;
import Power.OutAudio;
import Power.OutAudioSynthesis;
import Power.OutAudioSynthesisObject;
import Power.Power_2;
import java.awt.Frame;
import java.awt.Image;
import java.awt.event.KeyListener;
import java.awt.event.WindowListener;

import javax.imageio.ImageIO;

/**
 * Game window holding the loaded graphics, the state flags for music, collision and events, and
 * the per-level wall rules.
 */
public class Midnight13Application extends Frame implements KeyListener, WindowListener // The Midnight13Application class
{
	/**
	 * Music drives playback through this object. Collision reads PCSprite and Coordinates.
	 */
	Power_2 Power1;
	/**
	 * Other_Graphics fills TitleGraphics and GameOverGraphics. Each stays null if its read fails.
	 */
	Image Gamemap, TitleGraphics, GameOverGraphics; // Used in storing the current Gamemap graphic, used in storing the
													// Title graphic, used in storing the Game Over graphic
	Image[] GamemapGraphics = new Image[6], MenuGUI = new Image[6];
	/**
	 * BattleBackground has two slots, filled from files 0 and 1.
	 */
	Image[] BattleGUI = new Image[6], BattleBackground = new Image[2];
	/**
	 * Collision reads the size of slot 0, so that sprite must be loaded before walls are checked.
	 */
	Image[] PCSprite = new Image[4];
	/**
	 * Only slot [0][0] is filled, by NonPlayerCharacter.
	 */
	Image[][] NPCGraphics = new Image[1][1]; // Used in storing the different Gamemap graphics, used in storing the
												// different Menu System graphics, used in storing the different Battle
												// System graphics, used in storing the different Battle background
												// graphics, used in storing the different Player Character Sprites, used
												// in storing the different Non Player Character graphics
	boolean[] Gameplay_Module = new boolean[5];
	/**
	 * Collision recomputes the four direction flags on every call. MusicToggle says whether music
	 * should play, and MusicTrigger asks Music to apply that setting once.
	 */
	boolean NorthCollision = false, SouthCollision = false, EastCollision = false, WestCollision = false,
			MusicChange = false, MusicToggle = true, MusicTrigger = false; // Used in storing if the User is touching a
																			// wall to the north of them, used in storing
																			// if the User is touching a wall to the
																			// south of them, used in storing if the
																			// User is touching a wall to the east of
																			// them, used in storing if the User is
																			// touching a wall to the west of them, used
																			// in storing if the Music should be changed,
																			// used to turn music on and off, used to trigger
																			// music changes
	boolean[] GameEvent = new boolean[4]; // Used in storing events
	/**
	 * Music and Collision act only on the values "1-1" to "1-6". Any other level gets no
	 * exploration theme and no walls.
	 */
	String Level;
	/**
	 * MusicNumber starts at -1, which matches none of the themes, so the first call with any
	 * active module always loads a track.
	 */
	int NPC, MusicNumber = -1, Increment; // Used in storing a Non Player Character, used to determine the music being
											// played, used in counting
	Image Message_Window, Victory_Board; // Used in storing the graphic for messages from Non Player Characters, used
											// in storing the Victory board
	int[][] Coordinates = new int[12][2]; // Used in storing the co-ordinates of the Player Character sprites and the
											// Enemy Character sprites

/**************************************
 * Gamemap Method :- Opens the main Gamemap graphics for the current level and converts them into Images
 *************************************/
	public void Gamemap()
	{
		try
		{
			// Increment is a shared field reused as the loop counter by other loaders, so it is
			// reset before each loop.
			Increment = 0;
			while (Increment <= 5)
			{
				// Index 0 to 5 loads files "1 - 1.png" to "1 - 6.png". If one read fails, the
				// exception is swallowed and that slot and every later one stay null.
				GamemapGraphics[Increment] = ImageIO.read(getClass().getResourceAsStream("/Midnight_13/Maps/1 - " + (Increment + 1) + ".png")); // Opens the Gamemap graphic for the current level
				Increment++;
			}
		}
		catch (Exception e)
		{
		}
	}

/**************************************
 * NonPlayerCharacter Method :- Opens the Non Player Character graphics for the current level and converts them into Images
 *************************************/
	public void NonPlayerCharacter()
	{
		try
		{
			// All three reads share one try, so if one fails the images after it are left unset.
			Message_Window = ImageIO.read(getClass().getResourceAsStream("/Midnight_13/NPC - Message Window.png")); // Opens the Non Player Character message window graphic
			Victory_Board = ImageIO.read(getClass().getResourceAsStream("/Midnight_13/Victory Board.png"));
			NPCGraphics[0][0] = ImageIO.read(getClass().getResourceAsStream("/Midnight_13/NPC/Leviathan.png")); // Opens the Non Player Character graphic
		}
		catch (Exception e)
		{
		}
	}

/**************************************
 * Menu_System_Graphics Method :- Opens the graphics for the Menu System and converts them into Images
 *************************************/
	public void Menu_System_Graphics()
	{
		try
		{
			// A failed read stops the remaining menu loads. MenuGUI slots from that point stay
			// null and no error is reported.
			MenuGUI[0] = ImageIO.read(getClass().getResourceAsStream("/Midnight_13/Menu_System_GUI/Menu GUI - Main.png")); // Opens the Menu System main graphic
			MenuGUI[1] = ImageIO.read(getClass().getResourceAsStream("/Midnight_13/Menu_System_GUI/Menu GUI - Status.png")); // Opens the Menu System status graphic
			MenuGUI[2] = ImageIO.read(getClass().getResourceAsStream("/Midnight_13/Menu_System_GUI/Menu GUI - Abilities.png"));
			MenuGUI[3] = ImageIO.read(getClass().getResourceAsStream("/Midnight_13/Menu_System_GUI/Menu GUI - Equipment.png"));
			MenuGUI[4] = ImageIO.read(getClass().getResourceAsStream("/Midnight_13/Menu_System_GUI/Menu GUI - Inventory.png"));
			MenuGUI[5] = ImageIO.read(getClass().getResourceAsStream("/Midnight_13/Menu_System_GUI/Menu GUI - Target Selection.png")); // Opens the Menu System target selection graphic
		}
		catch (Exception e)
		{
		}
	}

/**************************************
 * Battle_System_Graphics Method :- Opens the graphics for the Battle System and converts them into Images
 *************************************/
	public void Battle_System_Graphics()
	{
		try
		{
			// A failed read stops the rest of this method, including the battle backgrounds.
			BattleGUI[0] = ImageIO.read(getClass().getResourceAsStream("/Midnight_13/Battle_System_GUI/Battle GUI - Action Window.png")); // Opens the Battle System action window graphic
			BattleGUI[1] = ImageIO.read(getClass().getResourceAsStream("/Midnight_13/Battle_System_GUI/Battle GUI - Sub-Action Window.png")); // Opens the Battle System sub-action window graphic
			BattleGUI[2] = ImageIO.read(getClass().getResourceAsStream("/Midnight_13/Battle_System_GUI/Battle GUI - Stats Window.png")); // Opens the Battle System stats window graphic
			BattleGUI[3] = ImageIO.read(getClass().getResourceAsStream("/Midnight_13/Battle_System_GUI/Battle GUI - Message Window.png")); // Opens the Battle System message window graphic
			BattleGUI[4] = ImageIO.read(getClass().getResourceAsStream("/Midnight_13/Battle_System_GUI/Battle GUI - Cursor.png")); // Opens the Battle System cursor graphic
			BattleGUI[5] = ImageIO.read(getClass().getResourceAsStream("/Midnight_13/Battle_System_GUI/Battle GUI - Cursor Reverse.png")); // Opens the Battle System reversed cursor graphic
			Increment = 0;
			while (Increment <= 1)
			{
				// Battle backgrounds are numbered from 0, unlike the map files, so they load
				// "0.png" and "1.png".
				BattleBackground[Increment] = ImageIO.read(getClass().getResourceAsStream("/Midnight_13/Battle_Backgrounds/" + Increment + ".png")); // Opens the Battle System background graphic
				Increment++;
			}
		}
		catch (Exception e)
		{
		}
	}

/**************************************
 * Other_Graphics Method :- Opens the title graphic and Game Over graphic for the game and converts them into Images
 *************************************/
	public void Other_Graphics()
	{
		try
		{
			// If the title read fails, the game over graphic is not attempted either.
			TitleGraphics = ImageIO.read(getClass().getResourceAsStream("/Midnight_13/Title.png")); // Opens the Title graphic for the game
			GameOverGraphics = ImageIO.read(getClass().getResourceAsStream("/Midnight_13/GameOver.png")); // Opens the Game Over graphic for the game
		}
		catch (Exception e)
		{
		}
	}

/**************************************
 * Music Method :- Controls the music for the game
 *************************************/
	public void Music()
	{
		// The checks run in this order and each one overwrites MusicNumber, so when several apply
		// in one call the later one wins. NPC above 0 therefore selects the boss theme over the
		// battle, game over or exploration themes.
		if (Gameplay_Module[0] && MusicNumber != 0)
		{
			MusicNumber = 0;
			MusicChange = true;
		} // Music is set to the title theme
		// The exploration theme is chosen only while Level is one of "1-1" to "1-6".
		if (Gameplay_Module[1] && (Level == "1-1" || Level == "1-2" || Level == "1-3" || Level == "1-4" || Level == "1-5" || Level == "1-6") && MusicNumber != 1)
		{
			MusicNumber = 1;
			MusicChange = true;
		} // Music is set to the exploration theme while the User is exploring Level "1-1"-"1-6"
		if (Gameplay_Module[3] && MusicNumber != 2)
		{
			MusicNumber = 2;
			MusicChange = true;
		} // Music is set to the battle theme during the Battle System
		if (Gameplay_Module[4] && MusicNumber != 4)
		{
			MusicNumber = 4;
			MusicChange = true;
		} // Music is set to the game over theme during the game over screen
		// NPC above 0 is checked last, so the boss theme overrides any module theme chosen above.
		if (NPC > 0 && MusicNumber != 3)
		{
			MusicNumber = 3;
			MusicChange = true;
		} // Music is set to the boss theme
		if (MusicTrigger)
		{
			// MusicTrigger is true here, so this clears it and each request to switch music on or
			// off is acted on only once.
			MusicTrigger = !MusicTrigger;
			if (MusicToggle)
			{
				((OutAudioSynthesisObject) ((OutAudioSynthesis) ((OutAudio) ((Out) Power1.OutOut().elementAt(0)).OutOutAudio().elementAt(0)).OutOutAudioSynthesis().elementAt(0)).OutOutAudioSynthesisObject().elementAt(0)).InState(true);
			} // Turns the music on
			// Besides stopping playback, turning music off also passes 0.0 to the synthesis
			// object.
			if (!MusicToggle)
			{
				OutAudioSynthesisObject OutAudioSynthesisObject1 = (OutAudioSynthesisObject) ((OutAudioSynthesis) ((OutAudio) ((Out) Power1.OutOut().elementAt(0)).OutOutAudio().elementAt(0)).OutOutAudioSynthesis().elementAt(0)).OutOutAudioSynthesisObject().elementAt(0);
				OutAudioSynthesisObject1.InState(false);
				OutAudioSynthesisObject1.InUseTranslationTransformationType(0.0);
			} // Turns the music off
		}
		if (MusicChange)
		{
			MusicChange = false;
			// Every music call walks element 0 at each level of Power1's output tree, so Power1
			// must already hold at least one entry at every level before Music is first called.
			OutAudioSynthesisObject OutAudioSynthesisObject1 = (OutAudioSynthesisObject) ((OutAudioSynthesis) ((OutAudio) ((Out) Power1.OutOut().elementAt(0)).OutOutAudio().elementAt(0)).OutOutAudioSynthesis().elementAt(0)).OutOutAudioSynthesisObject().elementAt(0);
			// The current track is stopped before loading a new one and restarted only when
			// MusicToggle is on. With music switched off, a change still loads the new track so it
			// is ready when music is turned back on.
			if (MusicToggle)
			{
				OutAudioSynthesisObject1.InState(false);
			} // Turns the music off
			if (MusicNumber == 0)
			{
				OutAudioSynthesisObject1.Load("/Midnight_13/Music/Intro.mid"); // Loads the title screen music
			}
			else if (MusicNumber == 1)
			{
				OutAudioSynthesisObject1.Load("/Midnight_13/Music/Explore.mid");
			} // Loads the Gamemap music
			else if (MusicNumber == 2)
			{
				OutAudioSynthesisObject1.Load("/Midnight_13/Music/Battle.mid");
			} // Loads the battle music
			else if (MusicNumber == 3)
			{
				OutAudioSynthesisObject1.Load("/Midnight_13/Music/Boss.mid");
			} // Loads the boss music
			else if (MusicNumber == 4)
			{
				OutAudioSynthesisObject1.Load("/Midnight_13/Music/Game Over.mid");
			} // Loads the game over music
			// Every newly loaded track gets this same setting before it is started.
			OutAudioSynthesisObject1.InUseCountType((byte) 2);
			if (MusicToggle)
			{
				OutAudioSynthesisObject1.InState(true);
			} // Turns the music on
		}
	}

/**************************************
 * SoundEffect Method :- Controls the sound effects for the game
 *************************************/
	public void SoundEffect()
	{
	}

/**************************************
 * Collision Method :- Controls which direction the User cannot move in, this monitors the User's position and uses the co-ordinates of each game level's Gamemap to determine if the User is running into a wall
 *************************************/
	public void Collision()
	{
		// All four flags are cleared first and the rules below only ever set them, so touching two
		// walls at once restricts both directions.
		NorthCollision = SouthCollision = EastCollision = WestCollision = false; // Set to all directions not being restricted for the User
		// PCSprite[0] must already be loaded, because its size is read on every call. The wall
		// offsets below are shifted by the sprite width and height so that the sprite's edge, not
		// its origin, meets the wall.
		int PCSpriteW_0 = PCSprite[0].getWidth(this), PCSpriteH_0 = PCSprite[0].getHeight(this);
		if (Level == "1-1")
		{
			// Straight walls use an exact match on one axis, so a wall blocks only when the
			// position lands exactly on that line. Movement must reach these values exactly for
			// the wall to hold.
			if (Coordinates[0][1] == -168 + PCSpriteH_0 && Coordinates[0][0] <= 0 - PCSpriteW_0 && Coordinates[0][0] >= -640 + PCSpriteW_0)
			{
				NorthCollision = true;
			} // Sets to the north direction being restricted against the top wall for the User
			// Diagonal walls are a band 4 units wide around a sloped line, so they still match a
			// position that lands anywhere inside the band. For example, with a sprite height of
			// 32 at x = -100, y must be between -212 and -208.
			if (Coordinates[0][1] <= Coordinates[0][0] - 156 + PCSpriteH_0 * 1.5 && Coordinates[0][1] >= Coordinates[0][0] - 160 + PCSpriteH_0 * 1.5 && Coordinates[0][0] <= 0 && Coordinates[0][0] >= -320)
			{
				SouthCollision = true;
				WestCollision = true;
			} // Sets to the south and west directions being restricted against the top right wall for the User
			if (Coordinates[0][1] <= -Coordinates[0][0] - 800 + PCSpriteH_0 * 1.5 && Coordinates[0][1] >= -Coordinates[0][0] - 804 + PCSpriteH_0 * 1.5 && Coordinates[0][0] <= -320 && Coordinates[0][0] >= -640)
			{
				SouthCollision = true;
				EastCollision = true;
			} // Sets to the south and east directions being restricted against the top left wall for the User
		}
		if (Level == "1-2")
		{
			// In these checks the north limit has the larger y and the west limit has the larger
			// x, so y rises toward the north and x rises toward the west.
			if (Coordinates[0][1] == 136 + PCSpriteH_0 && Coordinates[0][0] <= 320 - PCSpriteW_0 && Coordinates[0][0] >= 256 + PCSpriteW_0)
			{
				NorthCollision = true;
			} // Sets to the north direction being restricted against the top wall for the User
			if (Coordinates[0][1] == -880 + PCSpriteH_0 && Coordinates[0][0] <= 320 - PCSpriteW_0 && Coordinates[0][0] >= 256 + PCSpriteW_0)
			{
				SouthCollision = true;
			} // Sets to the south direction being restricted against the bottom wall for the User
			if (Coordinates[0][0] == 320 - PCSpriteW_0 && Coordinates[0][1] <= 136 + PCSpriteH_0 && Coordinates[0][1] >= -880 + PCSpriteH_0)
			{
				WestCollision = true;
			} // Sets to the west direction being restricted against the left wall for the User
			if (Coordinates[0][0] == 256 + PCSpriteW_0 && Coordinates[0][1] <= 136 + PCSpriteH_0 && Coordinates[0][1] >= -880 + PCSpriteH_0)
			{
				EastCollision = true;
			} // Sets to the east direction being restricted against the right wall for the User
		}
		if (Level == "1-3")
		{
			if (Coordinates[0][1] == 136 + PCSpriteH_0 && Coordinates[0][0] <= 96 && Coordinates[0][0] >= -160)
			{
				NorthCollision = true;
			} // Sets to the north direction being restricted against the top wall for the User
			if (Coordinates[0][1] == 40 + PCSpriteH_0 && Coordinates[0][0] <= 320 - PCSpriteW_0 && Coordinates[0][0] >= 192)
			{
				NorthCollision = true;
			} // Sets to the north direction being restricted against the top right wall for the User
			if (Coordinates[0][1] == 40 + PCSpriteH_0 && Coordinates[0][0] <= -256 && Coordinates[0][0] >= -384 + PCSpriteW_0)
			{
				NorthCollision = true;
			} // Sets to the north direction being restricted against the top left wall for the User
			if (Coordinates[0][1] == -304 + PCSpriteH_0 && Coordinates[0][0] <= 8 && Coordinates[0][0] >= -64)
			{
				SouthCollision = true;
			} // Sets to the south direction being restricted against the top centre wall for the User
			if (Coordinates[0][0] == 320 - PCSpriteW_0 && Coordinates[0][1] <= 48 + PCSpriteH_0 && Coordinates[0][1] >= -176 + PCSpriteH_0)
			{
				WestCollision = true;
			} // Sets to the west direction being restricted against the right wall for the User
			if (Coordinates[0][0] == -384 + PCSpriteW_0 && Coordinates[0][1] <= 48 + PCSpriteH_0 && Coordinates[0][1] >= -176 + PCSpriteH_0)
			{
				EastCollision = true;
			} // Sets to the east direction being restricted against the left wall for the User
			// Each diagonal band in this level sets two directions at once, because a sloped wall
			// blocks movement on both axes.
			if (Coordinates[0][1] <= -Coordinates[0][0] + 236 + PCSpriteH_0 && Coordinates[0][1] >= -Coordinates[0][0] + 232 + PCSpriteH_0 && Coordinates[0][0] <= 192 && Coordinates[0][0] >= 96)
			{
				NorthCollision = true;
				WestCollision = true;
			} // Sets to the north and west directions being restricted against the centre right wall for the User
			if (Coordinates[0][1] <= Coordinates[0][0] + 300 + PCSpriteH_0 && Coordinates[0][1] >= Coordinates[0][0] + 296 + PCSpriteH_0 && Coordinates[0][0] <= -160 && Coordinates[0][0] >= -256)
			{
				NorthCollision = true;
				EastCollision = true;
			} // Sets to the north and east directions being restricted against the centre left wall for the User
			// This band is 8 units wide and its line rises by 0.41025 in y for each unit of x.
			if (Coordinates[0][1] <= Coordinates[0][0] * 0.41025 - 316.0 + PCSpriteH_0 * 1.5 && Coordinates[0][1] >= Coordinates[0][0] * 0.41025 - 324.0 + PCSpriteH_0 * 1.5 && Coordinates[0][0] <= 320 && Coordinates[0][0] >= 8)
			{
				SouthCollision = true;
				WestCollision = true;
			} // Sets to the south and west directions being restricted against the bottom right wall for the User
			if (Coordinates[0][1] <= -Coordinates[0][0] * 0.41025 - 340.0 + PCSpriteH_0 * 1.5 && Coordinates[0][1] >= -Coordinates[0][0] * 0.41025 - 348.0 + PCSpriteH_0 * 1.5 && Coordinates[0][0] <= -64 && Coordinates[0][0] >= -384)
			{
				SouthCollision = true;
				EastCollision = true;
			} // Sets to the south and east directions being restricted against the bottom left wall for the User
			// These four walls close off the entrance only while GameEvent[0] is false. Once it is
			// set, they stop applying and the room can be entered.
			if (!GameEvent[0])
			{
				// The entrance walls extend past the opening by the sprite width on each side, so
				// the sprite cannot slip around their ends.
				if (Coordinates[0][1] == 88 + PCSpriteH_0 && Coordinates[0][0] <= 32 + PCSpriteW_0 && Coordinates[0][0] >= -96 - PCSpriteW_0)
				{
					NorthCollision = true;
				} // Sets to the north direction being restricted against the entrance to the bottom right room for the User
				if (Coordinates[0][1] == 240 + PCSpriteH_0 && Coordinates[0][0] <= 32 + PCSpriteW_0 && Coordinates[0][0] >= -96 - PCSpriteW_0)
				{
					SouthCollision = true;
				} // Sets to the south direction being restricted against the entrance to the bottom right room for the User
				if (Coordinates[0][0] == -96 - PCSpriteW_0 && Coordinates[0][1] <= 240 + PCSpriteH_0 && Coordinates[0][1] >= 88 + PCSpriteH_0)
				{
					WestCollision = true;
				} // Sets to the west direction being restricted against the entrance to the bottom right room for the User
				if (Coordinates[0][0] == 32 + PCSpriteW_0 && Coordinates[0][1] <= 240 + PCSpriteH_0 && Coordinates[0][1] >= 88 + PCSpriteH_0)
				{
					EastCollision = true;
				} // Sets to the east direction being restricted against the entrance to the bottom right room for the User
			}
		}
		if (Level == "1-4")
		{
			if (Coordinates[0][1] == 16 + PCSpriteH_0 && Coordinates[0][0] <= 320 - PCSpriteW_0 && Coordinates[0][0] >= 192)
			{
				SouthCollision = true;
			} // Sets to the south direction being restricted against the top right wall for the User
			if (Coordinates[0][0] == 320 - PCSpriteW_0 && Coordinates[0][1] <= 112 + PCSpriteH_0 && Coordinates[0][1] >= 16 + PCSpriteH_0)
			{
				WestCollision = true;
			} // Sets to the west direction being restricted against the right wall for the User
			if (Coordinates[0][0] == 96 + PCSpriteW_0 && Coordinates[0][1] <= 208 + PCSpriteH_0 && Coordinates[0][1] >= 112)
			{
				EastCollision = true;
			} // Sets to the east direction being restricted against the left wall for the User
			// The bands on sloped lines in this level are 8 units wide. Where the sprite height is
			// scaled by 1.5, the offset grows with the sprite more than the straight walls do.
			if (Coordinates[0][1] <= -Coordinates[0][0] * 0.42857 + 248.0 + PCSpriteH_0 && Coordinates[0][1] >= -Coordinates[0][0] * 0.42857 + 240.0 + PCSpriteH_0 && Coordinates[0][0] <= 320 && Coordinates[0][0] >= 96)
			{
				NorthCollision = true;
				WestCollision = true;
			} // Sets to the north and west directions being restricted against the bottom right wall for the User
			if (Coordinates[0][1] <= -Coordinates[0][0] + 192 + PCSpriteH_0 * 1.5 && Coordinates[0][1] >= -Coordinates[0][0] + 184 + PCSpriteH_0 * 1.5 && Coordinates[0][0] <= 192 + PCSpriteW_0 && Coordinates[0][0] >= 96)
			{
				SouthCollision = true;
				EastCollision = true;
			} // Sets to the south and east directions being restricted against the bottom left wall for the User
		}
		if (Level == "1-5")
		{
			if (Coordinates[0][1] == 16 + PCSpriteH_0 && Coordinates[0][0] <= 232 && Coordinates[0][0] >= 96 + PCSpriteW_0)
			{
				SouthCollision = true;
			} // Sets to the south direction being restricted against the top wall for the User
			if (Coordinates[0][0] == 320 - PCSpriteW_0 && Coordinates[0][1] <= 208 + PCSpriteH_0 && Coordinates[0][1] >= 112)
			{
				WestCollision = true;
			} // Sets to the west direction being restricted against the right wall for the User
			if (Coordinates[0][0] == 96 + PCSpriteW_0 && Coordinates[0][1] <= 112 + PCSpriteH_0 && Coordinates[0][1] >= 16 + PCSpriteH_0)
			{
				EastCollision = true;
			} // Sets to the east direction being restricted against the left wall for the User
			if (Coordinates[0][1] <= Coordinates[0][0] - 222 + PCSpriteH_0 * 1.5 && Coordinates[0][1] >= Coordinates[0][0] - 228 + PCSpriteH_0 * 1.5 && Coordinates[0][0] <= 320 && Coordinates[0][0] >= 232 - PCSpriteW_0)
			{
				SouthCollision = true;
				WestCollision = true;
			} // Sets to the south and west directions being restricted against the bottom right wall for the User
			if (Coordinates[0][1] <= Coordinates[0][0] * 0.42857 + 72.0 + PCSpriteH_0 && Coordinates[0][1] >= Coordinates[0][0] * 0.42857 + 64.0 + PCSpriteH_0 && Coordinates[0][0] <= 320 && Coordinates[0][0] >= 96)
			{
				NorthCollision = true;
				EastCollision = true;
			} // Sets to the north and east directions being restricted against the bottom left wall for the User
		}
		if (Level == "1-6")
		{
			if (Coordinates[0][1] == 164 + PCSpriteH_0 && Coordinates[0][0] <= 240 - PCSpriteW_0 && Coordinates[0][0] >= 112 + PCSpriteW_0)
			{
				NorthCollision = true;
			} // Sets to the north direction being restricted against the top wall for the User
			if (Coordinates[0][1] == 112 + PCSpriteH_0 && Coordinates[0][0] <= 240 - PCSpriteW_0 && Coordinates[0][0] >= 112 + PCSpriteW_0)
			{
				SouthCollision = true;
			} // Sets to the south direction being restricted against the bottom wall for the User
			if (Coordinates[0][0] == 240 - PCSpriteW_0 && Coordinates[0][1] <= 176 + PCSpriteH_0 && Coordinates[0][1] >= 112 + PCSpriteH_0)
			{
				WestCollision = true;
			} // Sets to the west direction being restricted against the right wall for the User
			if (Coordinates[0][0] == 112 + PCSpriteW_0 && Coordinates[0][1] <= 176 + PCSpriteH_0 && Coordinates[0][1] >= 112 + PCSpriteH_0)
			{
				EastCollision = true;
			} // Sets to the east direction being restricted against the left wall for the User
		}
	}
}
