/*
 * Shows one labelled value on a white panel: a bold label on the left and its text beside it, both
 * as multiline labels in black. The text is set once in the two-argument constructor; the
 * no-argument constructor leaves both labels at their control defaults.
 */
package cl.talvorix.arqueo.pantallas.evaluarRegistro;

import cl.talvorix.controles.etiquetaMultilinea.EtiquetaMultilinea;

import java.awt.Color;
import java.awt.Font;

import javax.swing.GroupLayout;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

public class ResumenAtributo extends JPanel {

    private EtiquetaMultilinea etiquetaLabel;
    private EtiquetaMultilinea etiquetaTexto;
  

    /**
     * Creates new form ResumenAtributo
     */
    public ResumenAtributo() {
        initComponents();
      
    }

    /**
     * Both labels are created in initComponents, so it must run before their text is set.
     */
    public ResumenAtributo(String etiqueta, String texto) {
        initComponents();
        etiquetaLabel.setText(etiqueta);
        etiquetaTexto.setText(texto);
       
    }

    private void initComponents() {

        etiquetaTexto = new cl.talvorix.controles.etiquetaMultilinea.EtiquetaMultilinea();
        etiquetaLabel = new cl.talvorix.controles.etiquetaMultilinea.EtiquetaMultilinea();

        setBackground(new Color(255, 255, 255));

        // Only the label gets the bold 13-point font; the value text keeps the control's default
        // font.
        etiquetaLabel.setFont(new Font("DejaVu Sans", Font.BOLD, 13)); // NOI18N
        // Dark on this white in both editions.
        etiquetaLabel.setFColor(Color.BLACK);
        etiquetaTexto.setFColor(Color.BLACK);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The label has a fixed 240 px width, while the text starts at 406 px and stretches to
        // take any extra width.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addComponent(etiquetaLabel, GroupLayout.PREFERRED_SIZE, 240, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(etiquetaTexto, GroupLayout.DEFAULT_SIZE, 406, Short.MAX_VALUE))
        );
        // Both labels start at 47 px high and can grow vertically, each filling the panel's
        // height.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(etiquetaTexto, GroupLayout.DEFAULT_SIZE, 47, Short.MAX_VALUE)
                .addComponent(etiquetaLabel, GroupLayout.DEFAULT_SIZE, 47, Short.MAX_VALUE)
        );
    }                      


    
}
