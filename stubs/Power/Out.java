/*
 * Stand-in for the Power audio library, which cannot be had: only the members that
 * Midnight13Application calls, doing their work with the JDK's javax.sound.midi.
 */
package Power;

import java.util.Vector;

public class Out {
	boolean State;
	Vector<Power_2> Power = new Vector<Power_2>(0, 1);
	Vector<OutAudio> OutAudio = new Vector<OutAudio>(0, 1);

	public void Begin() {}

	public void InState(boolean State) {
		this.State = State;
	}

	public void InPower(Vector<Power_2> Power) {
		this.Power = Power;
	}

	public void InOutAudio(Vector<OutAudio> OutAudio) {
		this.OutAudio = OutAudio;
	}

	public Vector<OutAudio> OutOutAudio() {
		return OutAudio;
	}

	void Act() {
		if (State)
			for (OutAudio OutAudio1 : OutAudio)
				OutAudio1.Act();
	}
}
