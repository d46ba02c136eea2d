/*
 * Stand-in for the Power audio library, which cannot be had: only the members that
 * Midnight13Application calls, doing their work with the JDK's javax.sound.midi.
 */
package Power;

import Power0_0_6_0.ActionTimer;

import java.util.Vector;

/** The root of the output tree; Act, called once a frame, passes the frame on down the tree. */
public class Power_2 {
	boolean State;
	Vector<ActionTimer> ActionTimer = new Vector<ActionTimer>(0, 1);
	Vector<Out> Out = new Vector<Out>(0, 1);

	public void Begin() {}

	public void InState(boolean State) {
		this.State = State;
	}

	public void InActionTimer(Vector<ActionTimer> ActionTimer) {
		this.ActionTimer = ActionTimer;
	}

	public void InOut(Vector<Out> Out) {
		this.Out = Out;
	}

	public Vector<Out> OutOut() {
		return Out;
	}

	public void Act() {
		if (State)
			for (Out Out1 : Out)
				Out1.Act();
	}
}
