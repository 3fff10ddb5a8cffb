/*
 * Presents a single-choice question over String options in a JComboBox placed in the inherited
 * PanelPreguntaPequena container, keeping the chosen String in selectedElement. iniciar loads an
 * initial entry followed by the options. User selections reach actionPerformed, which forwards
 * only String items to setSelectedElement; that method matches by equals or falls back to the
 * first item. Feedback and unbinding hooks do nothing here.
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

public class ComboPreguntaPequena extends PanelPreguntaPequena implements ActionListener {

    private JComboBox combobox;
    /**
     * Starts as an empty String rather than null.
     */
    private String selectedElement;
    private boolean updateTickets;

    public ComboPreguntaPequena() {
        super();
        combobox = new JComboBox() {

            // Places tooltips at the combo's top-left corner.
            public Point getToolTipLocation(MouseEvent event) {
                return new Point(0, 0);
            }
        };
        combobox.addActionListener(this);
        selectedElement = "";
        combobox.setSize(120, 25);

        combobox.setPreferredSize(new Dimension(120, 25));
        combobox.setMinimumSize(new Dimension(120, 25));
        combobox.setSize(120, 25);
        super.addToContainer(combobox);
        combobox.setFont(new Font("Arial", 0, 12));
        combobox.setRenderer(new ToolTipListRenderer());

    }

    public void disableAll() {
        combobox.setEnabled(false);
    }

    /**
     * Resets both colours; the constructor sets neither, so they keep the look-and-feel defaults
     * until enableAll runs.
     */
    public void enableAll() {
        combobox.setBackground(Color.WHITE);
        combobox.setForeground(Color.BLACK);
        combobox.setEnabled(true);
    }

    public String getSelectedElement() {
        return selectedElement;
    }

    /**
     * Null is stored but leaves the combo's selection untouched. Matching calls equals on each
     * model item, so a null item in the model throws NullPointerException; an unmatched value
     * selects index 0 when items exist.
     */
    public void setSelectedElement(String selectedElement) {
        this.selectedElement = selectedElement;
        if (selectedElement == null) {
            return;
        }
        for (int i = 0; i < combobox.getModel().getSize(); i++) {
            combobox.getModel().getElementAt(0);

            if (combobox.getModel().getElementAt(i).equals(selectedElement)) {
                combobox.setSelectedIndex(i);
                return;
            }
        }

        if (combobox.getItemCount() >= 1) {
            combobox.setSelectedIndex(0);
        }

    }

    /**
     * A non-String or null selection is ignored, and selectedElement keeps its previous value.
     */
    public void actionPerformed(ActionEvent e) {
        if (combobox.getSelectedItem() instanceof String) {
            String s = (String) combobox.getSelectedItem();
            setSelectedElement(s);
        }
    }

    public JComboBox getCombobox() {
        return combobox;
    }

    public void setCombobox(JComboBox combobox) {
        this.combobox = combobox;
    }

    /**
     * The combo is printed 170 px right of the label, and the translation stays on gd after
     * returning.
     */
    public void printChildren(Graphics gd) {
        label.print(gd);
        gd.translate(170,0);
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
     * The initial entry sits at index 0, where unmatched values fall back; repeated calls append
     * duplicates.
     */
    public void iniciar(String inicial, List<String> opciones) {
        getCombobox().addItem(inicial);
        for (String s : opciones) {
            getCombobox().addItem(s);
        }
    }
    
    public void setEnabled(boolean b){
        super.setEnabled(b);
        combobox.setEnabled(b);
    }
}
