package at.telviro.semfis2.tab;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

/**
 * Polls every 2000 ms, writing the current epoch milliseconds as the button's text until the
 * thread is interrupted.
 */
public class AdoWSHandler extends Thread {
    private JButton button;
    public AdoWSHandler(JButton b_reference) {
        button = b_reference;
    }

    public void run() {
        while(!this.isInterrupted()){
            final String now = Long.toString(System.currentTimeMillis());
            // The text is set on the event dispatch thread, as Swing requires.
            SwingUtilities.invokeLater(new Runnable() { public void run() { button.setText(now); } });
        // Re-setting the interrupt flag here ends the loop at its next check.
        try {sleep(2000); } catch (InterruptedException e) {this.interrupt();}}
    }
}
