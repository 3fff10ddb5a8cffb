package cl.talvorix.controles.tituloIntroduccion;

import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

@SuppressWarnings("serial")
public class TituloIntroduccionDoble extends JPanel {

    /** Creates new form TituloIntroduccionDoble */
    public TituloIntroduccionDoble() {
        initComponents();
    }

    /**
     * Fija el texto del primer título
     * @param s Texto a aparecer en el primer label
     */
    public void setTitulo1(String s) {
        jLabel5.setText(s);
    }

    /**
     * Fija el texto del segundo título
     * @param s Texto a aparecer en el segundo label
     */
    public void setTitulo2(String s) {
        jLabel6.setText(s);
    }

    // <editor-fold defaultstate="collapsed" desc=" Generated Code ">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel5 = new JLabel();
        jLabel6 = new JLabel();

        // Leaves 5 pixels above and below the titles.
        setBorder(BorderFactory.createEmptyBorder(5, 0, 5, 0));
        setAlignmentX(0.0F);
        setAlignmentY(0.0F);
        setOpaque(false);
        // Axis 1 is BoxLayout.Y_AXIS, so the labels stack vertically.
        setLayout(new BoxLayout(this, 1));

        jLabel5.setFont(new Font("Arial", 1, 24)); // NOI18N
        jLabel5.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel5.setText("Bienvenidos al");
        // Alignment 0.5 centres each label within the BoxLayout column.
        jLabel5.setAlignmentX(0.5F);
        jLabel5.setHorizontalTextPosition(SwingConstants.CENTER);
        add(jLabel5);

        jLabel6.setFont(new Font("Arial", 1, 24)); // NOI18N
        jLabel6.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel6.setText("Plan de Negocios");
        jLabel6.setAlignmentX(0.5F);
        jLabel6.setHorizontalTextPosition(SwingConstants.CENTER);
        add(jLabel6);

    }// </editor-fold>//GEN-END:initComponents

    /**
     * Same effect as setTitulo1; paired with a getter so the text reads as a property.
     */
    public void setPrimerLabel(String word) {
        jLabel5.setText(word);
    }

    public String getPrimerLabel() {
        return jLabel5.getText();
    }

    public void setSegundoLabel(String word) {
        jLabel6.setText(word);
    }

    public String getSegundoLabel() {
        return jLabel6.getText();
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JLabel jLabel5;
    private JLabel jLabel6;
    // End of variables declaration//GEN-END:variables
}
