/*
 * Swing panel showing one bold 24-point centred title line, starting with a fixed welcome text;
 * setTitulo1 and setPrimerLabel both replace it, since they write the same label.
 */
package cl.talvorix.controles.tituloIntroduccion;

import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

@SuppressWarnings("serial")
public class TituloIntroduccionSimple extends JPanel {

    // Variables declaration - do not modify
    private javax.swing.JLabel jLabel5;

    // End of variables declaration

    /** Creates new form TituloIntroduccionSimple */
    public TituloIntroduccionSimple() {
        initComponents();
    }

    public void setTitulo1(String s) {
        jLabel5.setText(s);
    }

    // <editor-fold defaultstate="collapsed" desc=" Generated Code ">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel5 = new JLabel();

        setBorder(BorderFactory.createEmptyBorder(5, 0, 5, 0));
        setAlignmentX(0.0F);
        setAlignmentY(0.0F);
        setOpaque(false);
        // BoxLayout axis 1 is Y_AXIS, so children stack vertically inside the 5-pixel empty border
        // above and below.
        setLayout(new BoxLayout(this, 1));

        jLabel5.setFont(new Font("Arial", 1, 24)); // NOI18N
        jLabel5.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel5.setText("Bienvenidos al");
        // An alignment of 0.5 centres the label across the panel width within the vertical box.
        jLabel5.setAlignmentX(0.5F);
        jLabel5.setHorizontalTextPosition(SwingConstants.CENTER);
        add(jLabel5);

    }// </editor-fold>//GEN-END:initComponents

    public void setPrimerLabel(String word) {
        jLabel5.setText(word);
    }

    public String getPrimerLabel() {
        return jLabel5.getText();
    }
}
