/*
 * Checks the two first screens on both programs: the title with its track, then the new game that
 * Enter starts in room 1-1 with one level-1 member at full health.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.MethodSource;

class StartTest {
	@ParameterizedTest
	@MethodSource("Game#games")
	void startShowsTheTitleWithItsMusic(Game Game) {
		assertArrayEquals(new boolean[] {true, false, false, false, false}, Game.get("Gameplay_Module"));
		// The title track is checked only after two frames have run.
		Game.frame(2);
		assertTrue(Game.playing(0));
	}

	@ParameterizedTest
	@MethodSource("Game#games")
	void enterOnTheTitleStartsANewGame(Game Game) {
		Game.press(KeyEvent.VK_ENTER);
		assertArrayEquals(new boolean[] {false, true, false, false, false}, Game.get("Gameplay_Module"));
		assertEquals("1-1", Game.get("Level"));
		int[][] BStats = Game.get("BStats");
		assertEquals(1, BStats[0][0]);
		assertEquals(BStats[0][3], BStats[0][4]);
		assertEquals(1, (int) Game.get("PlayerCount"));
		assertEquals("Fenrir Wolfbane", ((String[]) Game.get("NameSpace"))[0]);
		assertTrue(Game.playing(1));
	}
}
