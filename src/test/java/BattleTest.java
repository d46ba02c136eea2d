/*
 * Runs each battle test on every program that Game.games() yields, reaching it only through
 * simulated keys, explicit frames and reflective reads and writes of its fields. Most tests start
 * with battle() and choose(): battle() starts a game, forces an encounter and hands the hero the
 * turn, and choose() walks the command list and leaves the target cursor open for the test to move
 * and confirm. BStats is the table the tests edit and read, with row 0 the hero and rows 4 up the
 * enemies. Gameplay_Module tells which screen is live: 0 title, 1 exploring, 3 battle, 4 game
 * over.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.MethodSource;

/** Battles: every action, pause, victory, level-ups and defeat. */
class BattleTest {
	/**
	 * A new game's battle in which the first member's turn has come. Its blows and spells land,
	 * and the enemies can't fall to them.
	 */
	static void battle(Game Game) {
		Game.start();
		Game.fight();
		int EnemyCount = Game.get("EnemyCount");
		for (int Row = 4; Row < 4 + EnemyCount; Row++) {
			// Columns 3 and 4, which the heal tests compare as maximum and current health, go to
			// ten million, so that no blow or spell in these tests empties an enemy and ends the
			// battle early.
			Game.set("BStats", Row, 3, 10000000);
			Game.set("BStats", Row, 4, 10000000);
			// Zeroing columns 8, 10, 12 and 14 leaves no defence to absorb the party's damage, so
			// any attack or spell shows as a drop in column 4.
			for (int Defence = 8; Defence <= 14; Defence += 2)
				Game.set("BStats", Row, Defence, 0);
		}
		Game.set("BStats", 0, 7, 50);
		Game.set("BStats", 0, 9, 50);
		Game.set("BStats", 0, 11, 1000);
		Game.set("BStats", 0, 13, 1000);
		Game.turn();
	}

	/**
	 * Chooses an action, 0 Attack to 4 Flee, from the top of the list, and for Magic, Skill and
	 * Item the entry so many steps right of the one last chosen; the target cursor then opens.
	 */
	static void choose(Game Game, int Action, int Entry) {
		// Four Up presses cover the distance from Flee, the fifth entry, to Attack, the first, so
		// the walk starts at the top wherever the last turn left the cursor. For example,
		// choose(Game, 3, 1) presses Up four times, Down three times, Enter, Right once and Enter.
		for (int Step = 0; Step < 4; Step++)
			Game.key(KeyEvent.VK_UP);
		for (int Step = 0; Step < Action; Step++)
			Game.key(KeyEvent.VK_DOWN);
		Game.key(KeyEvent.VK_ENTER);
		// Attack and Flee act on the first Enter. Only Magic, Skill and Item open a second list,
		// whose cursor stays where the previous choice left it, so Entry counts from there and not
		// from the list's start.
		if (Action >= 1 && Action <= 3) {
			for (int Step = 0; Step < Entry; Step++)
				Game.key(KeyEvent.VK_RIGHT);
			Game.key(KeyEvent.VK_ENTER);
		}
	}

	/**
	 * Steps single frames, at most 500, until screen Module is live, and fails if it never comes.
	 */
	static void frameUntil(Game Game, int Module) {
		for (int Frame = 0; Frame < 500 && !Game.module(Module); Frame++)
			Game.frame(1);
		assertTrue(Game.module(Module));
	}

	@ParameterizedTest
	@MethodSource("Game#games")
	void attackDamagesTheChosenEnemyAndEscapeBacksOutOfTheTarget(Game Game) {
		battle(Game);
		choose(Game, 0, 0);
		assertTrue((boolean) Game.get("TargetSelectActive"));
		// Escape closes the cursor without acting, which the unchanged ten million of the first
		// enemy's health confirms.
		Game.key(KeyEvent.VK_ESCAPE);
		assertFalse((boolean) Game.get("TargetSelectActive"));
		assertEquals(10000000, Game.stat(4, 4));
		choose(Game, 0, 0);
		Game.key(KeyEvent.VK_ENTER);
		assertTrue(Game.stat(4, 4) < 10000000);
		assertEquals("Attack", Game.get("PC_Animation_Type"));
	}

	@ParameterizedTest
	@MethodSource("Game#games")
	void destructionDamagesForManaAndRestorationHeals(Game Game) {
		battle(Game);
		int Mana = Game.stat(0, 6);
		choose(Game, 1, 0);
		Game.key(KeyEvent.VK_ENTER);
		assertTrue(Game.stat(4, 4) < 10000000);
		assertEquals(Mana - 1, Game.stat(0, 6));

		// The hero drops to 1 health, then a hundred frames pass before turn() refills its gauge
		// for a second action. Full health afterwards tells the heal apart from the starting
		// state.
		Game.set("BStats", 0, 4, 1);
		Game.frame(100);
		Game.turn();
		// One Right from the entry last chosen, the damaging spell, reaches the healing one.
		choose(Game, 1, 1);
		// Left takes the cursor from the first enemy to the party.
		Game.key(KeyEvent.VK_LEFT);
		Game.key(KeyEvent.VK_ENTER);
		assertEquals(Game.stat(0, 3), Game.stat(0, 4));
		assertEquals(Mana - 2, Game.stat(0, 6));
	}

	@ParameterizedTest
	@MethodSource("Game#games")
	void donationSpendsCurrencyAsDamage(Game Game) {
		battle(Game);
		Game.set("Currency", 100000);
		// A normal hit, through the attack defence alone as an attack's.
		Game.set("BStats", 0, 16, 0);
		// The first enemy gets ten million in column 10, one of the defences battle() zeroed. The
		// check only asks that its loss of health be at least the currency spent, which is 100000
		// minus what is left.
		Game.set("BStats", 4, 10, 10000000);
		choose(Game, 2, 0);
		Game.key(KeyEvent.VK_ENTER);
		int Spent = 100000 - (int) Game.get("Currency");
		assertTrue(Spent > 0);
		assertTrue(10000000 - Game.stat(4, 4) >= Spent);
	}

	@ParameterizedTest
	@MethodSource("Game#games")
	void itemUsesTheChosenItemOnTheChosenMember(Game Game) {
		battle(Game);
		Game.give(0, "Health Restore", 2);
		Game.set("BStats", 0, 4, 1);
		choose(Game, 3, 0);
		Game.key(KeyEvent.VK_LEFT);
		Game.key(KeyEvent.VK_ENTER);
		assertEquals(1, ((int[][]) Game.get("PCInventoryValue"))[0][0]);
		assertEquals(Game.stat(0, 3), Game.stat(0, 4));
	}

	@ParameterizedTest
	@MethodSource("Game#games")
	void itemIsChosenFromAnySlotAndNeverFromAnEmptyOne(Game Game) {
		battle(Game);
		Game.set("BStats", 0, 5, 1000);
		Game.set("BStats", 0, 6, 0);
		Game.give(1, "Mana Restore", 1);
		// In a new battle the last item chosen is slot 0, so one Right reaches slot 1, where the
		// Mana Restore lies. Choosing it opens the target cursor.
		choose(Game, 3, 1);
		assertTrue((boolean) Game.get("TargetSelectActive"));
		Game.key(KeyEvent.VK_LEFT);
		Game.key(KeyEvent.VK_ENTER);
		assertEquals(0, ((int[][]) Game.get("PCInventoryValue"))[1][0]);
		assertTrue(Game.stat(0, 6) >= 10);

		Game.frame(100);
		Game.turn();
		Game.give(0, "Health Restore", 1);
		// Slot 3, two right of slot 1, is empty.
		choose(Game, 3, 2);
		assertFalse((boolean) Game.get("TargetSelectActive"));
	}

	@ParameterizedTest
	@MethodSource("Game#games")
	void comboRestoreRestoresManaByItsManaValue(Game Game) {
		battle(Game);
		Game.set("BStats", 0, 5, 1000);
		Game.set("BStats", 0, 6, 0);
		Game.give(0, "Combo Restore", 1);
		choose(Game, 3, 0);
		Game.key(KeyEvent.VK_LEFT);
		Game.key(KeyEvent.VK_ENTER);
		// Its mana value, 10, times a factor of 1 to 3.
		int Mana = Game.stat(0, 6);
		assertTrue(Mana >= 10 && Mana < 30, "" + Mana);
	}

	@ParameterizedTest
	@MethodSource("Game#games")
	void fleeEndsTheBattleWithNoReward(Game Game) {
		battle(Game);
		int Currency = Game.get("Currency");
		int Experience = Game.stat(0, 1);
		// Column 15 is raised for the hero and zeroed on all four enemy rows, beyond EnemyCount
		// too, for the flee to succeed. frameUntil then waits for the exploring screen, because
		// the return takes frames.
		Game.set("BStats", 0, 15, 1000);
		for (int Row = 4; Row <= 7; Row++)
			Game.set("BStats", Row, 15, 0);
		choose(Game, 4, 0);
		frameUntil(Game, 1);
		assertTrue((boolean) Game.get("VictoryBoard"));
		assertEquals(Currency, (int) Game.get("Currency"));
		assertEquals(Experience, Game.stat(0, 1));
		assertEquals("", ((String[]) Game.get("VictoryBoardInventoryStats"))[0]);
		assertEquals("", ((String[][]) Game.get("PCInventoryName"))[0][0]);
		assertEquals(0, (int) Game.get("CurrencyReward"));
	}

	@ParameterizedTest
	@MethodSource("Game#games")
	void pauseStopsTheGaugesUntilPressedAgain(Game Game) {
		Game.start();
		Game.fight();
		Game.set("BStats", 0, 18, 0);
		Game.press(KeyEvent.VK_P);
		Game.frame(5);
		assertEquals(0, Game.stat(0, 18));
		// The frame that press() runs between down and up is the only one after the second P, and
		// the gauge must have risen by its end.
		Game.press(KeyEvent.VK_P);
		assertTrue(Game.stat(0, 18) > 0);
	}

	/** Presses Enter on the Victory Board until it closes. */
	static void close(Game Game) {
		for (int Press = 0; Press < 20 && (boolean) Game.get("VictoryBoard"); Press++)
			Game.press(KeyEvent.VK_ENTER);
		assertFalse((boolean) Game.get("VictoryBoard"));
	}

	/** Ends the battle as the last enemy's fall does. */
	static void win(Game Game) {
		int EnemyCount = Game.get("EnemyCount");
		for (int Row = 4; Row < 4 + EnemyCount; Row++)
			Game.set("BStats", Row, 4, 0);
		Game.frame(1);
	}

	@ParameterizedTest
	@MethodSource("Game#games")
	void victoryShowsTheBoardWithItsRewardsUntilEnterSkipsAndCloses(Game Game) {
		Game.start();
		Game.fight();
		// Experience short of a level, so that one Enter hands it all out.
		int EnemyCount = Game.get("EnemyCount");
		// At 10 experience per enemy, three enemies give 30. The board's first row and the hero's
		// column 1 must both show that value at once, before any Enter.
		for (int Row = 4; Row < 4 + EnemyCount; Row++)
			Game.set("BStats", Row, 17, 10);
		int Experience = 10 * EnemyCount;
		int Reward = Game.get("CurrencyReward");
		String Item = ((String[]) Game.get("InventoryReward"))[0];
		win(Game);
		assertTrue(Game.module(1));
		assertTrue((boolean) Game.get("VictoryBoard"));
		assertEquals(Experience, ((int[][]) Game.get("VictoryBoardStats"))[0][4]);
		assertEquals(Experience, Game.stat(0, 1));
		assertEquals(Reward, (int) Game.get("Currency"));
		assertEquals(Reward, ((int[]) Game.get("VictoryBoardCurrencyStats"))[1]);
		assertEquals(Item, ((String[]) Game.get("VictoryBoardInventoryStats"))[0]);
		if (Item != "")
			assertEquals(Item, ((String[][]) Game.get("PCInventoryName"))[0][0]);
		assertTrue(Game.playing(1));

		// The first Enter zeroes the board's running figures, experience and currency, but leaves
		// the board open. The second Enter closes it.
		Game.press(KeyEvent.VK_ENTER);
		assertEquals(0, ((int[][]) Game.get("VictoryBoardStats"))[0][4]);
		assertEquals(0, ((int[]) Game.get("VictoryBoardCurrencyStats"))[1]);
		assertTrue((boolean) Game.get("VictoryBoard"));
		Game.press(KeyEvent.VK_ENTER);
		assertFalse((boolean) Game.get("VictoryBoard"));
	}

	@ParameterizedTest
	@MethodSource("Game#games")
	void enoughExperienceRaisesTheLevel(Game Game) {
		Game.start();
		Game.fight();
		int Level = Game.stat(0, 0);
		int Health = Game.stat(0, 3);
		Game.set("BStats", 4, 17, 1000);
		win(Game);
		assertTrue(Game.stat(0, 0) > Level);
		assertTrue(Game.stat(0, 2) > 0);
		assertTrue(Game.stat(0, 3) >= Health);

		// A gain past level 99 stops there.
		close(Game);
		Game.fight();
		Game.set("BStats", 0, 0, 98);
		Game.set("BStats", 4, 17, 100000);
		win(Game);
		assertEquals(99, Game.stat(0, 0));
	}

	@ParameterizedTest
	@MethodSource("Game#games")
	void defeatShowsGameOverAndEnterReturnsToTheTitle(Game Game) {
		Game.start();
		Game.fight();
		Game.set("BStats", 0, 4, 0);
		Game.frame(1);
		assertTrue(Game.module(4));
		assertTrue(Game.playing(4));
		Game.press(KeyEvent.VK_ENTER);
		assertTrue(Game.module(0));
		assertTrue(Game.playing(0));
		// The lost battle's currency is not paid in the next game.
		Game.start();
		assertEquals(0, (int) Game.get("CurrencyReward"));
	}

	@ParameterizedTest
	@MethodSource("Game#games")
	void aPartyWipeShowsGameOverThoughAnotherEnemysTurnIsDue(Game Game) {
		Game.start();
		// Two enemies, both with full gauges, whose blows kill the hero at 1 health.
		for (int Roll = 0; Roll < 50 && (Roll == 0 || (int) Game.get("EnemyCount") < 2); Roll++)
			Game.fight();
		// The loop above fights at least once, with Roll 0 ignoring any stale EnemyCount, and at
		// most 50 times, until two enemies come. Rows 4 and 5 then get full gauges, undoing the 0
		// that fight() gave column 18.
		for (int Row = 4; Row <= 5; Row++) {
			Game.set("BStats", Row, 4, 100);
			Game.set("BStats", Row, 7, 1000);
			Game.set("BStats", Row, 11, 1000);
			Game.set("BStats", Row, 16, 0);
			Game.set("BStats", Row, 18, 50000);
		}
		// The hero is left at 1 health, with columns 8 and 12, defences in battle(), at 0. The
		// first blow kills it, so the game over must come even though the second enemy's turn is
		// still due.
		Game.set("BStats", 0, 4, 1);
		Game.set("BStats", 0, 8, 0);
		Game.set("BStats", 0, 12, 0);
		frameUntil(Game, 4);
		assertEquals(0, Game.stat(0, 4));
	}

	@ParameterizedTest
	@MethodSource("Game#games")
	void theLeviathansExperienceComesFromItsOwnStats(Game Game) {
		Game.start();
		Game.fight();
		win(Game);
		close(Game);
		Game.set("BS_Challenge", true);
		Game.fight();
		// (666 / 10 + 33 + 6 + 3 + 6 + 3 + 6 + 3 + 6 + 3 + 6 + 3) * 1111 / 1000
		assertEquals(159, Game.stat(4, 17));
		win(Game);
		assertEquals(159, ((int[][]) Game.get("VictoryBoardStats"))[0][4]);
	}

	@ParameterizedTest
	@MethodSource("Game#games")
	void theLeviathansPageAfterItsDefeatWaitsForTheNextEnter(Game Game) {
		Game.start();
		Game.place("1-3", 2, 0, 112);
		Game.key(KeyEvent.VK_ENTER);
		Game.key(KeyEvent.VK_ENTER);
		// The third Enter is held for some frames.
		Game.down(KeyEvent.VK_ENTER);
		Game.frame(3);
		Game.up(KeyEvent.VK_ENTER);
		assertTrue(Game.module(3));
		assertEquals(4, (int) Game.get("NPC"));
		win(Game);
		close(Game);
		Game.frame(20);
		assertEquals(5, (int) Game.get("NPC"));
		assertEquals("You are a worthy adversary, you may pass..", ((String[]) Game.get("NPCScript"))[0]);
		assertFalse(((boolean[]) Game.get("GameEvent"))[0]);
		Game.key(KeyEvent.VK_ENTER);
		assertTrue(((boolean[]) Game.get("GameEvent"))[0]);
	}
}
