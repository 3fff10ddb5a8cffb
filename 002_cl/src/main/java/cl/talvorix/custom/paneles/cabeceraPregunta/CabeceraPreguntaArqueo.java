/*
 * A transparent header panel that stacks three parts top to bottom with a vertical BoxLayout: a
 * title label, an empty spacer panel and a description label. The font and colour accessors act
 * only on the title label, and the description label is given alignment constant 1 once the labels
 * exist.
 */
package cl.talvorix.custom.paneles.cabeceraPregunta;

import cl.talvorix.controles.etiquetaMultilinea.EtiquetaMultilinea;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

public class CabeceraPreguntaArqueo extends JPanel {

    public CabeceraPreguntaArqueo() {
        this.initComponents();
        // Must follow initComponents, which creates etiquetaMultilinea2; called earlier it would
        // throw a NullPointerException.
        this.etiquetaMultilinea2.setAlignConstant(1);
    }

    public void setFuente(Font fuente) {
        this.etiquetaMultilinea1.setFont(fuente);

    }

    public Font getFuente() {
        return this.etiquetaMultilinea1.getFont();
    }

    public void setTitulo(String titulo) {
        this.etiquetaMultilinea1.setText(titulo);
    }

    public String getTitulo() {
        return this.etiquetaMultilinea1.getText();
    }

    public void setDescripcion(String descripcion) {
        this.etiquetaMultilinea2.setText(descripcion);
    }

    public String getDescripcion() {
        return this.etiquetaMultilinea2.getText();
    }

    public void setColorFuente(Color color) {
        this.etiquetaMultilinea1.setFColor(color);
    }

    public Color getColorFuente() {
        return this.etiquetaMultilinea1.getFColor();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        etiquetaMultilinea1 = new EtiquetaMultilinea();
        jPanel1 = new JPanel();
        etiquetaMultilinea2 = new EtiquetaMultilinea();

        setOpaque(false);
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        // In the vertical BoxLayout the title may stretch to any width but never grows past 15
        // pixels high.
        etiquetaMultilinea1.setMaximumSize(new Dimension(32767, 15));
        etiquetaMultilinea1.setMinimumSize(new Dimension(25, 0));
        this.add(etiquetaMultilinea1);

        // The spacer is transparent and at most 20 pixels high, leaving a gap between title and
        // description.
        jPanel1.setMaximumSize(new Dimension(32767, 20));
        jPanel1.setOpaque(false);

        this.add(jPanel1);

        this.add(etiquetaMultilinea2);
    }
    private EtiquetaMultilinea etiquetaMultilinea1;
    private EtiquetaMultilinea etiquetaMultilinea2;
    private JPanel jPanel1;
}
