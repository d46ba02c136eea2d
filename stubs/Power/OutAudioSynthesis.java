/*
 * Stand-in for the Power audio library, which cannot be had: only the members that
 * Midnight13Application calls, doing their work with the JDK's javax.sound.midi.
 */
package Power;

import java.util.Vector;

public class OutAudioSynthesis {
	boolean State;
	Vector<OutAudio> OutAudio = new Vector<OutAudio>(0, 1);
	Vector<OutAudioSynthesisObject> OutAudioSynthesisObject = new Vector<OutAudioSynthesisObject>(0, 1);

	public void Begin() {}

	public void InState(boolean State) {
		this.State = State;
	}

	public void InOutAudio(Vector<OutAudio> OutAudio) {
		this.OutAudio = OutAudio;
	}

	public void InOutAudioSynthesisObject(Vector<OutAudioSynthesisObject> OutAudioSynthesisObject) {
		this.OutAudioSynthesisObject = OutAudioSynthesisObject;
	}

	public Vector<OutAudioSynthesisObject> OutOutAudioSynthesisObject() {
		return OutAudioSynthesisObject;
	}

	void Act() {
		if (State)
			for (OutAudioSynthesisObject OutAudioSynthesisObject1 : OutAudioSynthesisObject)
				OutAudioSynthesisObject1.Act();
	}
}
