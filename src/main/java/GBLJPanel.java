import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;

// Panel mit GridBagLayout; jede Komponente steht in einer eigenen Zeile
public class GBLJPanel extends JPanel{

    GBLJPanel(Color hintergrund){
        setLayout(new GridBagLayout());
        setBackground(hintergrund);
    }

    // Komponente c mit Hintergrundfarbe farbe in Zeile zeile einfügen,
    // Abstand oben bzw unten in Pixeln
    void add(Component c, Color farbe, int zeile, int oben, int unten){
        c.setBackground(farbe);
        GridBagConstraints gbc=new GridBagConstraints();
        gbc.gridx=0; gbc.gridy=zeile;
        gbc.insets=new Insets(oben, 0, unten, 0);
        add(c, gbc);
    }
}
