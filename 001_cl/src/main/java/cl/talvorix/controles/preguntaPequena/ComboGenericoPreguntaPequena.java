/*
 * Presents a generic single-choice question as a JComboBox placed in the inherited
 * PanelPreguntaPequena container, keeping the chosen item in selectedElement. Items are appended
 * with iniciar. Each user selection reaches actionPerformed, which routes it through
 * setSelectedElement, so programmatic and user choices share one path. setSelectedElement matches
 * items with equals and falls back to the first item. The feedback and unbinding hooks do nothing
 * in this class.
 */
package cl.talvorix.controles.preguntaPequena;

import cl.talvorix.specialControl.util.ToolTipListRenderer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.JComboBox;

import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.Validator;

public class ComboGenericoPreguntaPequena<T> extends PanelPreguntaPequena implements ActionListener {

    private JComboBox combobox;
    private T selectedElement;
    private boolean updateTickets;
    /**
     * Public and static, so it is shared by every instance; it is read only in the constructor and
     * enableAll, so a change affects only combos built or re-enabled afterwards.
     */
    public static Color colorFondo = Color.WHITE;

    public ComboGenericoPreguntaPequena() {
        super();
        // Tooltips appear at the combo's own top-left corner instead of near the mouse.
        combobox = new JComboBox() {

            public Point getToolTipLocation(MouseEvent event) {
                return new Point(0, 0);
            }
        };
        combobox.addActionListener(this);
        selectedElement = null;
        combobox.setSize(120, 25);

        combobox.setPreferredSize(new Dimension(120, 25));
        combobox.setMinimumSize(new Dimension(120, 25));
        combobox.setSize(120, 25);
        super.addToContainer(combobox);
        combobox.setFont(new Font("Arial", 0, 12));
        combobox.setRenderer(new ToolTipListRenderer());
        combobox.setBackground(colorFondo);
        combobox.setForeground(Color.BLACK);
    }

    public void disableAll() {
        combobox.setEnabled(false);
    }

    public void enableAll() {
        combobox.setBackground(colorFondo);
        combobox.setEnabled(true);
    }

    public T getSelectedElement() {
        return selectedElement;
    }

    /**
     * A null value stores null and shows index 0 when items exist. Otherwise items are compared
     * with equals, so T needs a meaningful equals: with items [A, B], passing B selects index 1.
     * An unmatched value falls back to index 0 when the combo has items.
     */
    public void setSelectedElement(T selectedElement) {
        this.selectedElement = selectedElement;
        if (selectedElement == null) {
            if (combobox.getItemCount() > 0) {
                combobox.setSelectedIndex(0);
            }
            return;
        }
        for (int i = 0; i < combobox.getModel().getSize(); i++) {
            T current = (T) combobox.getModel().getElementAt(i);
            if (current != null && current.equals(selectedElement)) {
                combobox.setSelectedIndex(i);
                return;
            }
        }

        if (combobox.getItemCount() >= 1) {
            combobox.setSelectedIndex(0);
        }

    }

    /**
     * Any exception raised while handling the selection is printed and swallowed, so it never
     * leaves the listener.
     */
    public void actionPerformed(ActionEvent e) {
        try{
            T s = (T)combobox.getSelectedItem();
            setSelectedElement(s);
        }catch(Exception ex){
            System.out.println("El combo tiene una opcion de un tipo que no corresponde");
            ex.printStackTrace();
        }
    }

    public JComboBox getCombobox() {
        return combobox;
    }

    public void setCombobox(JComboBox combobox) {
        this.combobox = combobox;
    }

    /**
     * Prints the label at the origin and the combo 170 px to the right; gd is not translated back,
     * so the caller receives it still shifted by 170.
     */
    public void printChildren(Graphics gd) {
        label.print(gd);
        gd.translate(170, 0);
        combobox.print(gd);
    }

    /**
     * @return the updateTickets
     */
    public boolean isUpdateTickets() {
        return updateTickets;
    }

    /**
     * @param updateTickets the updateTickets to set
     */
    public void setUpdateTickets(boolean updateTickets) {
        this.updateTickets = updateTickets;
    }

    public void setTestName(String s) {
        combobox.setName(s);
    }

    public String getTestName() {
        return combobox.getName();
    }

    @Override
    public void fijarFeedback(Validator.Result validationResult) {
    }

    @Override
    public void desligar(Binding b, Validator.Result r) {
    }

    /**
     * Appends without clearing, so calling iniciar twice duplicates every option.
     */
    public void iniciar(List<T> opciones) {
        for (T s : opciones) {
            getCombobox().addItem(s);
        }
    }
    
    /**
     * The initial item goes in first at index 0, which is the item setSelectedElement falls back
     * to.
     */
    public void iniciar(T inicial, List<T> opciones) {
        getCombobox().addItem(inicial);
        for (T s : opciones) {
            getCombobox().addItem(s);
        }
    }
    /**
     * Also toggles the combo, without the background reset done by enableAll.
     */
    public void setEnabled(boolean b){
        super.setEnabled(b);
        combobox.setEnabled(b);
    }
}
