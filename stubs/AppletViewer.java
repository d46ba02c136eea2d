/*
 * Stand-in for the browser or appletviewer that would host Midnight13Applet: a 640x480 window
 * that gives the applet its stub and context, then starts it. It does the host's part and no more.
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;

@SuppressWarnings("removal")
public class AppletViewer extends Frame implements AppletStub, AppletContext {
	final Applet Applet;
	final URL DocumentBase;

	public static void main(String[] arguments) throws MalformedURLException {
		// The document base is the folder that holds Midnight_13/: the built classes by default.
		new AppletViewer(new Midnight13Applet(), new File(arguments.length > 0 ? arguments[0] : "target/classes").toURI().toURL());
	}

	public AppletViewer(Applet Applet, URL DocumentBase) {
		super(Applet.getClass().getName());
		this.Applet = Applet;
		this.DocumentBase = DocumentBase;
		Applet.setStub(this);
		Applet.setPreferredSize(new Dimension(640, 480));
		add(Applet);
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent WindowEvent1) {
				Applet.stop();
				Applet.destroy();
				dispose();
				System.exit(0);
			}
		});
		pack();
		setResizable(false);
		setVisible(true);
		Applet.init();
		Applet.start();
		Applet.requestFocusInWindow();
	}

	@Override
	public boolean isActive() {
		return isVisible();
	}

	@Override
	public URL getDocumentBase() {
		return DocumentBase;
	}

	@Override
	public URL getCodeBase() {
		return DocumentBase;
	}

	@Override
	public String getParameter(String Name) {
		// Every parameter reads null here, whereas a browser returns the value given in the
		// applet's page.
		return null;
	}

	@Override
	public AppletContext getAppletContext() {
		return this;
	}

	@Override
	public void appletResize(int Width, int Height) {}

	@Override
	public AudioClip getAudioClip(URL Location) {
		return java.applet.Applet.newAudioClip(Location);
	}

	@Override
	public Image getImage(URL Location) {
		return Toolkit.getDefaultToolkit().getImage(Location);
	}

	@Override
	public Applet getApplet(String Name) {
		// No applet is found by name here, though a browser returns another applet on the same
		// page.
		return null;
	}

	@Override
	public Enumeration<Applet> getApplets() {
		return Collections.enumeration(Collections.singleton(Applet));
	}

	@Override
	public void showDocument(URL Location) {}

	@Override
	public void showDocument(URL Location, String Target) {}

	/**
	 * The status text is dropped, whereas a browser shows it.
	 */
	@Override
	public void showStatus(String Status) {}

	@Override
	public void setStream(String Key, InputStream Stream) {}

	@Override
	public InputStream getStream(String Key) {
		return null;
	}

	@Override
	public Iterator<String> getStreamKeys() {
		return Collections.emptyIterator();
	}
}
