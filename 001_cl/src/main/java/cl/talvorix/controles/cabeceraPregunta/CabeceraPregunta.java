/*
 * A panel holding one EtiquetaMultilinea in a vertical BoxLayout, exposing the label's text as the
 * title and the label's font as the font. The constructor builds the child first and then applies
 * bold Arial 13 and align constant 1, which setFuente can later replace. main only constructs an
 * instance and reads both values.
 */
package cl.talvorix.controles.cabeceraPregunta;

import cl.talvorix.controles.etiquetaMultilinea.EtiquetaMultilinea;

import java.awt.Font;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

public class CabeceraPregunta extends JPanel{
    private EtiquetaMultilinea etiquetaMultilinea1;

    public CabeceraPregunta(){
        // initComponents must run first because it creates etiquetaMultilinea1, which the font and
        // alignment calls below use.
        initComponents();
        Font f  = new Font("Arial", Font.BOLD, 13);
        etiquetaMultilinea1.setFont(f);
        etiquetaMultilinea1.setAlignConstant(1);
    }

    public void setFuente(Font f){
        etiquetaMultilinea1.setFont(f);
    }

    public Font getFuente(){
        return etiquetaMultilinea1.getFont();
    }

    public void setTitulo(String titulo){
        etiquetaMultilinea1.setText(titulo);
    }

    public String getTitulo(){
        return etiquetaMultilinea1.getText();
    }

    public static void main(String[] args){
        CabeceraPregunta x  = new CabeceraPregunta();
        x.getTitulo();
        x.getFuente();
    }



    private void initComponents() {
                etiquetaMultilinea1 = new EtiquetaMultilinea();

                setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

                etiquetaMultilinea1.setAlignConstant(1);
                add(etiquetaMultilinea1);
    }
}
