import Power.Out;
import Power.OutAudio;
import Power.OutAudioSynthesis;
import Power.OutAudioSynthesisObject;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/**
 * One of the two programs as its own start joins it: the Application as main creates it, the
 * applet as the host stand-in starts it. The window is hidden, never disposed; frame() runs
 * paintBuffer once. Both classes keep the same field and method names, so tests reach them by
 * name and run on either program. Every call runs on the AWT event thread.
 */
class Game {
	final String Name;
	final Component Program;
	final Frame Window;
	final Graphics Buffer = new BufferedImage(640, 480, BufferedImage.TYPE_INT_ARGB).getGraphics();

	Game(String Name, Component Program, Frame Window) {
		this.Name = Name;
		this.Program = Program;
		this.Window = Window;
		// A hidden component schedules no paint, so no frame runs but those that a test asks for.
		on(() -> {
			Window.setVisible(false);
			Program.setVisible(false);
			return null;
		});
	}

	static Game application() {
		Midnight13Application Application = new Midnight13Application();
		return new Game("Application", Application, Application);
	}

	/**
	 * The applet's images load in the background, and until then their sizes read -1, which puts
	 * the player off the 4-pixel steps that walls and exits match. A browser has them loaded within
	 * the first frames; here the start waits for them.
	 */
	static Game applet() throws Exception {
		Midnight13Applet Applet = new Midnight13Applet();
		AppletViewer Viewer = new AppletViewer(Applet, new File("target/classes").toURI().toURL());
		MediaTracker Tracker = new MediaTracker(Applet);
		for (Image[] Images : ((Image[][]) Applet.PCGraphics))
			for (Image Image1 : Images)
				Tracker.addImage(Image1, 0);
		Tracker.waitForAll();
		return new Game("Applet", Applet, Viewer);
	}

	static java.util.stream.Stream<Game> games() throws Exception {
		return java.util.stream.Stream.of(application(), applet());
	}

	@Override
	public String toString() {
		return Name;
	}

	/** Runs on the AWT event thread; a frame that hangs fails the test after a minute. */
	static <T> T on(Callable<T> Action) {
		FutureTask<T> Task = new FutureTask<T>(Action);
		EventQueue.invokeLater(Task);
		try {
			return Task.get(60, TimeUnit.SECONDS);
		}
		catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	Field field(String Field) throws NoSuchFieldException {
		Field Found = Program.getClass().getDeclaredField(Field);
		Found.setAccessible(true);
		return Found;
	}

	@SuppressWarnings("unchecked")
	<T> T get(String Field) {
		return on(() -> (T) field(Field).get(Program));
	}

	void set(String Field, Object Value) {
		on(() -> {
			field(Field).set(Program, Value);
			return null;
		});
	}

	/** Sets one element of an array field: set("BStats", 4, 4, 0) is BStats[4][4] = 0. */
	void set(String Field, Object... IndicesThenValue) {
		on(() -> {
			Object Array1 = field(Field).get(Program);
			int Last = IndicesThenValue.length - 2;
			for (int Index = 0; Index < Last; Index++)
				Array1 = Array.get(Array1, (Integer) IndicesThenValue[Index]);
			Array.set(Array1, (Integer) IndicesThenValue[Last], IndicesThenValue[Last + 1]);
			return null;
		});
	}

	void call(String Method) {
		on(() -> {
			Method Found = Program.getClass().getMethod(Method);
			Found.invoke(Program);
			return null;
		});
	}

	/** Calls a method of one of the inner classes through the instance field that holds it. */
	void call(String Instance, String Method) {
		on(() -> {
			Object Inner = field(Instance).get(Program);
			Inner.getClass().getMethod(Method).invoke(Inner);
			return null;
		});
	}

	void down(int Key) {
		on(() -> {
			((java.awt.event.KeyListener) Program).keyPressed(new KeyEvent(Program, KeyEvent.KEY_PRESSED, 0, 0, Key, KeyEvent.CHAR_UNDEFINED));
			return null;
		});
	}

	void up(int Key) {
		on(() -> {
			((java.awt.event.KeyListener) Program).keyReleased(new KeyEvent(Program, KeyEvent.KEY_RELEASED, 0, 0, Key, KeyEvent.CHAR_UNDEFINED));
			return null;
		});
	}

	/** Presses and releases a key, with a frame between as a person's press would have. */
	void press(int Key) {
		down(Key);
		frame(1);
		up(Key);
	}

	static final String[] Tracks = {"Intro", "Explore", "Battle", "Boss", "Game Over"};

	/**
	 * Whether this track (0 title, 1 exploring, 2 battle, 3 boss, 4 game over) is the current one
	 * and playing: in the Application, as the audio library's track object says; in the applet,
	 * the current clip, looped unless music is off.
	 */
	boolean playing(int Track) {
		if (Program instanceof Midnight13Application Application)
			return on(() -> {
				OutAudioSynthesisObject Object = (OutAudioSynthesisObject) ((OutAudioSynthesis) ((OutAudio) ((Out) Application.Power1.OutOut().elementAt(0)).OutOutAudio().elementAt(0)).OutOutAudioSynthesis().elementAt(0)).OutOutAudioSynthesisObject().elementAt(0);
				return Object.OutLoad().equals("/Midnight_13/Music/" + Tracks[Track] + ".mid") && Object.OutState();
			});
		Midnight13Applet Applet = (Midnight13Applet) Program;
		return on(() -> Applet.Music != null && Applet.Music == Applet.MusicStore[Track] && Applet.MusicToggle);
	}

	/** A key as a person presses it, then the ten frames for which the game takes no other key. */
	void key(int Key) {
		press(Key);
		frame(10);
	}

	/** Starts a new game from the title, with Enter. */
	void start() {
		press(KeyEvent.VK_ENTER);
	}

	/** Puts the player at this world offset of a room, as a warp into it does. */
	void place(String Level, int LevelNumber, int X, int Y) {
		set("Level", Level);
		set("LevelNumber", LevelNumber);
		set("Coordinates", 0, 0, X);
		set("Coordinates", 0, 1, Y);
	}

	/**
	 * Holds an arrow for so many frames, or until the player reaches another room. Walking in
	 * rooms 1-1 to 1-3 can start a random battle at any frame; then this leaves the battle, as if
	 * it had not been rolled, and answers false, so that the caller can walk again.
	 */
	boolean walk(int Key, int Frames) {
		boolean Walked = hold(Key, Frames);
		up(Key);
		return Walked;
	}

	/** As walk, but the arrow stays held. */
	boolean hold(int Key, int Frames) {
		down(Key);
		String Level = get("Level");
		for (int Frame = 0; Frame < Frames && Level == get("Level"); Frame++) {
			frame(1);
			if (module(3)) {
				set("Gameplay_Module", new boolean[] {false, true, false, false, false});
				set("BS_Enemy_Select", false);
				return false;
			}
		}
		return true;
	}

	/**
	 * Starts a battle as the random roll does and lets its first frame set it up. The enemies'
	 * gauges are then held at 0, so that only the party acts.
	 */
	void fight() {
		set("Gameplay_Module", new boolean[] {false, false, false, true, false});
		set("BS_Enemy_Select", true);
		call("Music");
		frame(1);
		for (int Row = 4; Row <= 7; Row++) {
			set("BStats", Row, 18, 0);
			set("BStats", Row, 19, 0);
		}
	}

	/** Fills the first party member's gauge, so that its turn comes on the next frames. */
	void turn() {
		set("BStats", 0, 18, 50000);
		frame(2);
	}

	/** Gives the party this item in this slot, as a battle's reward does. */
	void give(int Slot, String Item, int Count) {
		set("PCInventoryName", Slot, 0, Item);
		set("PCInventoryValue", Slot, 0, Count);
		call("InventoryInstance", "InventoryGeneration");
	}

	int stat(int Row, int Column) {
		return ((int[][]) get("BStats"))[Row][Column];
	}

	boolean module(int Module) {
		return ((boolean[]) get("Gameplay_Module"))[Module];
	}

	void frame(int Count) {
		on(() -> {
			Method Paint = Program.getClass().getMethod("paintBuffer", Graphics.class);
			for (int Frame = 0; Frame < Count; Frame++)
				Paint.invoke(Program, Buffer);
			return null;
		});
	}
}
