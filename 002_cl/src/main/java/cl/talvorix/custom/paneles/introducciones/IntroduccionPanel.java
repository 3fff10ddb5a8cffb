/*
 * Shows an introduction as two stacked multi-line labels, a bold title above a description, on a
 * transparent panel. Callers set the title text, title color and description through accessors
 * that pass straight through to the two labels, so the panel keeps no state of its own beyond
 * them.
 */
package cl.talvorix.custom.paneles.introducciones;

import cl.talvorix.controles.etiquetaMultilinea.EtiquetaMultilinea;

import java.awt.Color;
import java.awt.Font;

import javax.swing.GroupLayout;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

/**
 * Panel con el cuerpo, titulo y el color de titulo.
 */
public class IntroduccionPanel extends JPanel
{

    public IntroduccionPanel()
    {
        initComponents();
    }

    /**
     * Recupera el color que utiliza el panel de introduccion para el titulo.
     */
    public Color getColorTitulo()
    {
        // The title color is the foreground color of the title label, so it reads back whatever
        // setColorTitulo last stored there.
        return etiquetaMultilinea1.getFColor();
    }

     /**
     * Modifica el color que se utiliza para el titulo
     * @param c Color
     */
    public void setColorTitulo(Color c)
    {
        etiquetaMultilinea1.setFColor(c);
    }
    
    public void setTituloTexto(String s)
    {
        etiquetaMultilinea1.setText(s);
    }

    public String getTituloTexto()
    {
        return etiquetaMultilinea1.getText();
    }

    private void initComponents()
    {
		// Both labels are created before they are configured. The placeholder texts "TITULO" and
		// "DESCRIPCION" stay visible until setTituloTexto and setDescripcion replace them.
		etiquetaMultilinea2 = new EtiquetaMultilinea();
		etiquetaMultilinea1 = new EtiquetaMultilinea();
		
		//======== this ========
		setOpaque(false);

		//---- etiquetaMultilinea2 ----
		etiquetaMultilinea2.setAlignConstant(1);
		etiquetaMultilinea2.setText("DESCRIPCION");

		//---- etiquetaMultilinea1 ----
		etiquetaMultilinea1.setFont(new Font("DejaVu Sans", Font.BOLD, 13));
		etiquetaMultilinea1.setText("TITULO");

		GroupLayout layout = new GroupLayout(this);
		setLayout(layout);
		// Both labels have a fixed width of 440. The trailing gap, at least 144, grows to take up
		// any extra width, so the labels never stretch sideways.
		layout.setHorizontalGroup(
			layout.createParallelGroup()
				.addGroup(layout.createSequentialGroup()
					.addGroup(layout.createParallelGroup()
						.addComponent(etiquetaMultilinea1, GroupLayout.PREFERRED_SIZE, 440, GroupLayout.PREFERRED_SIZE)
						.addComponent(etiquetaMultilinea2, GroupLayout.PREFERRED_SIZE, 440, GroupLayout.PREFERRED_SIZE))
					.addContainerGap(144, Short.MAX_VALUE))
		);
		// The title keeps its preferred height. The description starts from a preferred 322 and
		// grows without limit, above a fixed 58 gap at the bottom.
		layout.setVerticalGroup(
			layout.createParallelGroup()
				.addGroup(layout.createSequentialGroup()
					.addComponent(etiquetaMultilinea1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
					.addComponent(etiquetaMultilinea2, GroupLayout.DEFAULT_SIZE, 322, Short.MAX_VALUE)
					.addGap(58, 58, 58))
		);
    }

    // JFormDesigner - Variables declaration - DO NOT MODIFY  //GEN-BEGIN:variables
    private EtiquetaMultilinea etiquetaMultilinea1;
    /**
     * etiquetaMultilinea1 holds the title and etiquetaMultilinea2 the description.
     */
    private EtiquetaMultilinea etiquetaMultilinea2;
    // JFormDesigner - End of variables declaration  //GEN-END:variables

    public void setDescripcion(String x)
    {
        etiquetaMultilinea2.setText(x);
    }

    public String getDescripcion()
    {
        return etiquetaMultilinea2.getText();
    }

}
