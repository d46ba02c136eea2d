/*
 * Tests exploring on both programs by placing the player with Game.place and walking with held
 * arrows. Then the room name, world offset, sprite, flags and track are checked. Walking in rooms
 * 1-1 to 1-3 can roll a battle, so trip() and the retry loops place the player again until a walk
 * finishes without one.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Image;
import java.awt.event.KeyEvent;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.MethodSource;

/** Exploring: walking, walls, rooms, the minimap, music and the characters. */
class WorldTest {
	/** Walks from this spot until the room changes, placing the player again after a random battle. */
	static void trip(Game Game, boolean Place, String From, int Number, int X, int Y, int Key, String To) {
		// Up to 20 attempts are made. The first attempt walks from where the player stands unless
		// Place asks for a placement, and later attempts always place it again. For example,
		// trip(Game, false, "1-1", 0, -320, -400, VK_UP, "1-2") walks up from the new game's
		// start, and after a battle it retries from -320, -400. Each walk lasts at most 70 frames.
		for (int Attempt = 0; Attempt < 20; Attempt++) {
			if (Place || Attempt > 0)
				Game.place(From, Number, X, Y);
			if (Game.walk(Key, 70))
				break;
		}
		assertEquals(To, Game.get("Level"), From + " to " + To);
	}

	@ParameterizedTest
	@MethodSource("Game#games")
	void arrowsMoveTheWorldWithTheWalkingFramesUntilAWall(Game Game) {
		Game.start();
		Image[] Frames = ((Image[][]) Game.get("PCGraphics"))[0];
		for (int Attempt = 0; Attempt < 20; Attempt++) {
			Game.place("1-1", 0, -200, -160);
			if (Game.hold(KeyEvent.VK_UP, 2))
				break;
		}
		// North adds 4 a frame to the world offset; the walk cycle's first frames show N3.
		assertEquals(-152, ((int[][]) Game.get("Coordinates"))[0][1]);
		// While Up is held, the sprite is the third walking frame, and letting go brings back the
		// first.
		assertSame(Frames[2], ((Image[]) Game.get("PCSprite"))[0]);
		Game.up(KeyEvent.VK_UP);
		assertSame(Frames[0], ((Image[]) Game.get("PCSprite"))[0]);
		Game.walk(KeyEvent.VK_LEFT, 1);
		// Left for one frame adds 4 to the x offset: -200 becomes -196.
		assertEquals(-196, ((int[][]) Game.get("Coordinates"))[0][0]);
		// The top wall of 1-1 lies at -168 plus the sprite's height: the player stops on it.
		for (int Attempt = 0; Attempt < 20; Attempt++) {
			Game.place("1-1", 0, -200, -152);
			if (Game.walk(KeyEvent.VK_UP, 5))
				break;
		}
		// Five frames up from -152 would reach -132 with no wall. The player stops two steps in,
		// at -144, and the north flag is set.
		assertEquals(-144, ((int[][]) Game.get("Coordinates"))[0][1]);
		assertTrue((boolean) Game.get("NorthCollision"));
	}

	@ParameterizedTest
	@MethodSource("Game#games")
	void eachRoomsWarpTileLeadsToItsLinkedRoomAndBack(Game Game) {
		Game.start();
		// Up from the start of 1-1 reaches 1-2.
		trip(Game, false, "1-1", 0, -320, -400, KeyEvent.VK_UP, "1-2");
		trip(Game, false, "1-2", 1, 288, -848, KeyEvent.VK_DOWN, "1-1");
		// Place is true whenever the departure spot is not the arrival point of the trip before
		// it.
		trip(Game, true, "1-2", 1, 288, 152, KeyEvent.VK_UP, "1-3");
		trip(Game, false, "1-3", 2, -32, -272, KeyEvent.VK_DOWN, "1-2");
		trip(Game, true, "1-3", 2, 272, 56, KeyEvent.VK_UP, "1-4");
		trip(Game, false, "1-4", 3, 272, 48, KeyEvent.VK_DOWN, "1-3");
		trip(Game, true, "1-3", 2, -336, 56, KeyEvent.VK_UP, "1-5");
		trip(Game, false, "1-5", 4, 144, 48, KeyEvent.VK_DOWN, "1-3");
		trip(Game, true, "1-3", 2, -32, 148, KeyEvent.VK_UP, "1-6");
		trip(Game, false, "1-6", 5, 176, 144, KeyEvent.VK_DOWN, "1-3");
		assertEquals(2, (int) Game.get("LevelNumber"));
	}

	@ParameterizedTest
	@MethodSource("Game#games")
	void mShowsAndHidesTheMinimap(Game Game) {
		Game.start();
		Game.press(KeyEvent.VK_M);
		assertTrue((boolean) Game.get("Minimap"));
		Game.press(KeyEvent.VK_M);
		assertFalse((boolean) Game.get("Minimap"));
	}

	@ParameterizedTest
	@MethodSource("Game#games")
	void nStopsAndRestartsTheMusic(Game Game) {
		Game.start();
		Game.press(KeyEvent.VK_N);
		assertFalse(Game.playing(1));
		Game.press(KeyEvent.VK_N);
		assertTrue(Game.playing(1));
	}

	@ParameterizedTest
	@MethodSource("Game#games")
	void walkingInTheFirstRoomsStartsARandomBattle(Game Game) {
		Game.start();
		// Held against the wall, the walk still rolls for a battle each frame, 1 in 100.
		Game.down(KeyEvent.VK_LEFT);
		// At 1 in 100 per frame, the chance of no battle in 5000 frames is 0.99 to the 5000th,
		// about 1.5e-22.
		for (int Frame = 0; Frame < 5000 && !Game.module(3); Frame++)
			Game.frame(1);
		assertTrue(Game.module(3));
		int EnemyCount = Game.get("EnemyCount");
		assertTrue(EnemyCount >= 1 && EnemyCount <= 4, "" + EnemyCount);
		for (int Enemy = 0; Enemy < EnemyCount; Enemy++)
			assertTrue(Game.stat(4 + Enemy, 4) > 0);
		assertTrue(Game.playing(2));
	}

	@ParameterizedTest
	@MethodSource("Game#games")
	void theLeviathanSpeaksPageByPageAndItsThirdEnterStartsTheChallenge(Game Game) {
		Game.start();
		Game.place("1-3", 2, 0, 112);
		Game.frame(1);
		assertTrue((boolean) Game.get("NPCCollision"));
		Game.key(KeyEvent.VK_ENTER);
		assertTrue(((String[]) Game.get("NPCScript"))[0].startsWith("I am Leviathan"));
		Game.key(KeyEvent.VK_ENTER);
		assertEquals(2, (int) Game.get("NPC"));
		Game.key(KeyEvent.VK_ENTER);
		assertTrue(Game.module(3));
		assertTrue((boolean) Game.get("BS_Challenge"));
		assertEquals("Leviathan", ((String[]) Game.get("NameSpace"))[4]);
		assertEquals(666, Game.stat(4, 3));
		assertTrue(Game.playing(3));
		Game.press(KeyEvent.VK_N);
		Game.press(KeyEvent.VK_N);
		// N pressed twice turns the music off and on, and the boss track, not the exploring one,
		// resumes.
		assertTrue(Game.playing(3));
	}

	/** Talks to the character of 1-4 up to its offer, then answers it. */
	static void answerTheHealer(Game Game, int Choice) {
		Game.place("1-4", 3, 272, 48);
		Game.frame(1);
		assertTrue(((String[]) Game.get("NPCScript"))[0].startsWith("You sense"));
		for (int Page = 0; Page < 4; Page++)
			Game.key(KeyEvent.VK_ENTER);
		assertEquals(3, (int) Game.get("NPC"));
		assertEquals(">Accept", ((String[]) Game.get("NPCScript"))[2]);
		// Choice 1 moves the cursor one option down, from Accept, with a single frame of Down.
		if (Choice == 1)
			Game.walk(KeyEvent.VK_DOWN, 1);
		Game.key(KeyEvent.VK_ENTER);
	}

	@ParameterizedTest
	@MethodSource("Game#games")
	void theHealerRestoresHealthForItsPriceOnlyWhenAcceptedAndPaid(Game Game) {
		Game.start();
		int Health = Game.stat(0, 3);
		Game.set("BStats", 0, 4, 1);
		Game.set("Currency", 1);
		answerTheHealer(Game, 0);
		// With 1 currency, below the price of 2, acceptance ends in NPC state 7, and neither
		// health nor currency changes.
		assertEquals(7, (int) Game.get("NPC"));
		assertEquals(1, Game.stat(0, 4));
		assertEquals(1, (int) Game.get("Currency"));

		// NPC and GameEvent[1] are reset so the character speaks again from its first page.
		Game.set("NPC", 0);
		Game.set("GameEvent", 1, false);
		Game.set("Currency", 100);
		answerTheHealer(Game, 1);
		assertEquals(12, (int) Game.get("NPC"));
		assertEquals(1, Game.stat(0, 4));
		assertEquals(100, (int) Game.get("Currency"));

		Game.set("NPC", 0);
		Game.set("GameEvent", 1, false);
		// NPCChoice goes back to 0 because the decline above left the cursor on the second option.
		Game.set("NPCChoice", 0);
		answerTheHealer(Game, 0);
		assertEquals(9, (int) Game.get("NPC"));
		// The price comes from the existing formula: (9 - 1) / 20 is 0 by integer division, plus
		// 2, so 100 falls to 98.
		assertEquals(Health, Game.stat(0, 4));
		// The price: (9 - 1) / 20 for health, nothing for mana, and 2.
		assertEquals(98, (int) Game.get("Currency"));
	}
}
