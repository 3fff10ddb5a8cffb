/*
 * Presents a single-line text question whose field sits in the inherited PanelPreguntaPequena
 * container. fijarFeedback reads a validation description in one of three shapes, trimming the
 * text and possibly recording a fallback value in valueOnLostFocus. desligar fills
 * valueOnLostFocus from an InformacionDesligar error code. On focus loss, when isFilledRigth
 * reports false, the field is reset to valueOnLostFocus. printChildren renders the label and field
 * side by side for printing.
 */
package cl.talvorix.controles.preguntaPequena;

import cl.talvorix.configuracion.colors.Colores;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JTextField;
import javax.swing.border.Border;

import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.Validator;

public class CuadroTextoPreguntaPequena extends PanelPreguntaPequena
        implements FocusListener {

    private JTextField cuadroTexto;
    /**
     * Set only by the numeric branch of fijarFeedback and by desligar; it is null until one of
     * them runs.
     */
    private Object valueOnLostFocus;
    private boolean selectAllOnFocus = false;

    public CuadroTextoPreguntaPequena() {
        cuadroTexto = new JTextField();
        super.addToContainer(cuadroTexto);
        cuadroTexto.addFocusListener(this);
    }

    public void disableAll() {
        cuadroTexto.setEnabled(false);
        cuadroTexto.setBackground(Colores.getInstance().getTextFieldBackground());
    }

    public void enableAll() {
        cuadroTexto.setEnabled(true);
        cuadroTexto.setBackground(Color.WHITE);
    }

    public JTextField getCuadroTexto() {
        return cuadroTexto;
    }

    public void setCuadroDeTexto(JTextField textField) {
        this.cuadroTexto = textField;
    }

    /**
     * Counts spaces as content, unlike filled, which trims: for "  ", isFilled gives true and
     * filled gives false.
     */
    public boolean isFilled() {
        return !cuadroTexto.getText().isEmpty();
    }

    public boolean filled() {
        return !cuadroTexto.getText().trim().isEmpty();
    }

    /**
     * Select-all happens only when the text is non-empty, the option is on and the field is
     * editable.
     */
    public void focusGained(FocusEvent e) {
        if (cuadroTexto.getText().isEmpty()) {
            cuadroTexto.setText("");
        } else if (selectAllOnFocus && cuadroTexto.isEditable()) {
            cuadroTexto.selectAll();
        }
    }

    public void focusLost(FocusEvent e) {
        if (!isFilledRigth()) {
            getCuadroTexto().setText(valueOnLostFocus.toString());
        }
    }

    @Override
    public void fijarFeedback(Validator.Result validationResult) {
        String d = validationResult.getDescription();
        // Stays -1 when the description is not a plain integer, which sends control to the "#"
        // check or the final else.
        Integer maximo = -1;

        try {
            maximo = Integer.parseInt(d);
        } catch (NumberFormatException nfe) { }

        // "lengthError#5" keeps the first 5 characters; any other description containing "#" goes
        // to super.setFeedback unchanged.
        if (d.contains("#")) {
            String[] ss = d.split("#");
            if (ss[0].equals("lengthError")) {

                Integer i = Integer.parseInt(ss[1]);
                cuadroTexto.setText(cuadroTexto.getText().substring(0, i));
                return;
            }
            super.setFeedback(validationResult);
        } else if (maximo > 0) {

            // For description "5" and text "abcdefgh", the field becomes "abcde", that value
            // becomes the focus-loss fallback, and the message "error#El máximo de carácteres es
            // 5" is shown.
            cuadroTexto.setText(cuadroTexto.getText().substring(0, maximo));
            String s = cuadroTexto.getText().substring(0, maximo);
            String numero = "error#El máximo de carácteres es " + maximo;
            valueOnLostFocus = "" + s;
            super.setFeedback(numero);
        } else {
            System.out.println("!!!! se debe migrar este control");
            System.out.println("la descripcion " + d);
        }
    }

    @Override
    public void printChildren(Graphics gd) {
        label.print(gd);
        //translate the whole graphics
        gd.translate(170, 0);
        // A disabled field is briefly enabled and its border removed so the printout shows the
        // text in the enabled look without a frame. Both are restored afterwards, and the final
        // translate returns gd to where the caller had it.
        Border b = cuadroTexto.getBorder();
        boolean enableTextfield = false;
        if (cuadroTexto.isEnabled() == false) {
            cuadroTexto.setEnabled(true);
            enableTextfield = true;
        }


        cuadroTexto.setBorder(null);
        cuadroTexto.print(gd);
        cuadroTexto.setBorder(b);

        if (enableTextfield) {
            cuadroTexto.setEnabled(false);
        }

        gd.translate(-170, 0);
    }

    /**
     * Acts only when the error code is an InformacionDesligar. The model receives valorParaModelo,
     * the field is re-filled with the text read before that write, and valorParaControl becomes
     * the value focusLost restores.
     */
    public void desligar(Binding b, Validator.Result r) {
        String s = getCuadroTexto().getText();
        if (r.getErrorCode() instanceof InformacionDesligar) {
            InformacionDesligar id = (InformacionDesligar) r.getErrorCode();
            b.getSourceProperty().setValue(b.getSourceObject(), id.getValorParaModelo());
            getCuadroTexto().setText("" + s);
            valueOnLostFocus = id.getValorParaControl();
        }
    }

    //<editor-fold defaultstate="collapsed" desc="Getters y setters">
    public boolean isSelectAllOnFocus() {
        return selectAllOnFocus;
    }

    public void setSelectAllOnFocus(boolean selectAllOnFocus) {
        this.selectAllOnFocus = selectAllOnFocus;
    }
    //</editor-fold>

    public void setEnabled(boolean b){
        super.setEnabled(b);
        cuadroTexto.setEnabled(b);
    }
}
