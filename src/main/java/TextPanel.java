import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JTextArea;

// Kasten fester Größe mit einem Text, der am Rand umbrochen wird
public class TextPanel extends JTextArea{

    TextPanel(int breite, int hoehe, String text){
        super(text);
        setPreferredSize(new Dimension(breite, hoehe));
        setLineWrap(true); setWrapStyleWord(true);
        setEditable(false);
        setBorder(BorderFactory.createCompoundBorder(
            BorderFactory.createLineBorder(Color.black),
            BorderFactory.createEmptyBorder(4, 4, 4, 4)));
    }

    // Neuen Text anzeigen
    void setzenText(String text){
        setText(text);
    }
}
