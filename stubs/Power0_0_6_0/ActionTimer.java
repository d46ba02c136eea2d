/*
 * Stand-in for the Power audio library, which cannot be had: only the members that
 * Midnight13Application calls, doing their work with the JDK's javax.sound.midi.
 */
package Power0_0_6_0;

import Power.Power_2;

import java.util.Vector;

public class ActionTimer {
	boolean State;
	Vector<Power_2> Power = new Vector<Power_2>(0, 1);

	public void Begin() {}

	public void InState(boolean State) {
		this.State = State;
	}

	public void InPower(Vector<Power_2> Power) {
		this.Power = Power;
	}
}
