/*
 * Stand-in for the Power audio library, which cannot be had: only the members that
 * Midnight13Application calls, doing their work with the JDK's javax.sound.midi.
 */
package Power;

import Power0_0_6_0.ActionTimer;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.util.Vector;

import javax.sound.midi.MidiSystem;
import javax.sound.midi.Sequencer;

/** One MIDI track: Load makes it current, InState plays or stops it. */
public class OutAudioSynthesisObject {
	boolean State;
	byte CountType;
	String Loaded;
	Sequencer Sequencer;
	Vector<OutAudioSynthesis> OutAudioSynthesis1 = new Vector<OutAudioSynthesis>(0, 1);
	OutAudioSynthesis OutAudioSynthesis2;
	ActionTimer ActionTimer;

	public void Begin() {
		try {
			Sequencer = MidiSystem.getSequencer();
			Sequencer.open();
		}
		catch (Exception e) {
			// No sound device: the game runs on, silent.
			Sequencer = null;
		}
	}

	public void InOutAudioSynthesis1(Vector<OutAudioSynthesis> OutAudioSynthesis1) {
		this.OutAudioSynthesis1 = OutAudioSynthesis1;
	}

	public void InOutAudioSynthesis2(OutAudioSynthesis OutAudioSynthesis2) {
		this.OutAudioSynthesis2 = OutAudioSynthesis2;
	}

	public void InActionTimer(ActionTimer ActionTimer) {
		this.ActionTimer = ActionTimer;
	}

	/** Loads the MIDI resource at this class path as the current track. */
	public void Load(String Path) {
		Loaded = Path;
		if (Sequencer == null)
			return;
		try (InputStream Stream = new BufferedInputStream(getClass().getResourceAsStream(Path))) {
			Sequencer.setSequence(Stream);
		}
		catch (Exception e) {
			System.err.println("Cannot load " + Path + ": " + e);
		}
	}

	/** 2 repeats the track endlessly; any other count plays it once. */
	public void InUseCountType(byte CountType) {
		this.CountType = CountType;
		if (Sequencer != null)
			Sequencer.setLoopCount(CountType == 2 ? Sequencer.LOOP_CONTINUOUSLY : 0);
	}

	/** Moves the track to this many seconds from its start. */
	public void InUseTranslationTransformationType(double Seconds) {
		if (Sequencer != null)
			Sequencer.setMicrosecondPosition((long) (Seconds * 1000000));
	}

	public void InState(boolean State) {
		this.State = State;
		if (Sequencer == null || Sequencer.getSequence() == null)
			return;
		if (State)
			Sequencer.start();
		else
			Sequencer.stop();
	}

	/** Whether the track is playing; without a sound device, whether it was asked to play. */
	public boolean OutState() {
		return Sequencer == null || Sequencer.getSequence() == null ? State : Sequencer.isRunning();
	}

	/** The class path of the current track. */
	public String OutLoad() {
		return Loaded;
	}

	void Act() {
		// An endless track that the sequencer let run out is started again.
		if (State && CountType == 2 && Sequencer != null && Sequencer.getSequence() != null && !Sequencer.isRunning())
			Sequencer.start();
	}
}
