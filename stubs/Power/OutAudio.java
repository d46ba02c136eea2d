/*
 * Stand-in for the Power audio library, which cannot be had: only the members that
 * Midnight13Application calls, doing their work with the JDK's javax.sound.midi.
 */
package Power;

import java.util.Vector;

public class OutAudio {
	boolean State;
	Vector<Out> Out = new Vector<Out>(0, 1);
	Vector<OutAudioSynthesis> OutAudioSynthesis = new Vector<OutAudioSynthesis>(0, 1);

	public void Begin() {}

	public void InState(boolean State) {
		this.State = State;
	}

	public void InOut(Vector<Out> Out) {
		this.Out = Out;
	}

	public void InOutAudioSynthesis(Vector<OutAudioSynthesis> OutAudioSynthesis) {
		this.OutAudioSynthesis = OutAudioSynthesis;
	}

	public Vector<OutAudioSynthesis> OutOutAudioSynthesis() {
		return OutAudioSynthesis;
	}

	void Act() {
		if (State)
			for (OutAudioSynthesis OutAudioSynthesis1 : OutAudioSynthesis)
				OutAudioSynthesis1.Act();
	}
}
