package org.pribedor.semfis4x.tab;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

/**
 * Updates the button with the current time in milliseconds every two seconds until the thread is
 * interrupted.
 */
public class AdoWSHandler extends Thread{

    //**************************************************
    //Variables

    //Reference to the button
    private javax.swing.JButton button;

    //**************************************************
    /**
     * Constructor of the ADOWSHandler
     * @param button reference to the button to use
     */
    public AdoWSHandler(javax.swing.JButton button){
        super();
        this.button=button;
    }


    //**************************************************
    /**
     * Run method on the thread
     */
    @Override
    public void run()
    {
        while (!isInterrupted())
        {
            //If called, write the actual systemtime to the button, on the event dispatch thread
            final String now = Long.toString(System.currentTimeMillis());
            SwingUtilities.invokeLater(new Runnable()
            {
                public void run()
                {
                    button.setText(now);
                }
            });
            try
            {
                //sleep for two seconds
                this.sleep(2000);
            }
            catch (InterruptedException e)
            {
                // When sleep throws, the interrupt flag is cleared, so it is set again here for
                // the loop check to end the thread.
                this.interrupt();
            }
        }//end while
    }


}
