/*
 * Builds a question panel with a bold heading label, a "Espacio restante" caption, a count label
 * and a wrapped multi-line answer area, placed with GroupLayout. setMaxValue creates a Beans
 * Binding that reads the max value together with the area text, passes that pair through a
 * DifferenceConverter and writes the result into characterCount. Until setMaxValue is called, the
 * count label shows only its initial "0". The feedback and unbinding methods act directly on the
 * text area: fijarFeedback truncates or clears the answer based on a validation result, and
 * desligar blanks the bound source property while keeping the typed answer on screen.
 */
package cl.talvorix.controles.preguntaDesarrolloReducida;

import cl.talvorix.configuracion.colors.Colores;
import cl.talvorix.controles.ControlConFeedback;
import cl.talvorix.specialControl.util.DifferenceConverter;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.KeyEvent;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;
import org.jdesktop.beansbinding.Validator;

public class PreguntaDesarrolloReducida extends JPanel implements ControlConFeedback {

    /**
     * Mirrored into the heading label by setLabelText; the constructor resets it to an empty
     * string after initComponents, so the label keeps its designer text "jLabel2" until
     * setLabelText or setQuestion runs.
     */
    private String labelText;
    protected String countLabel;
    protected String question;
    /**
     * Read by the binding through the EL path ${maxValue}, which goes through the public getter.
     * For the same reason, getQuestionArea and getCharacterCount must stay public for
     * ${questionArea.text} and ${characterCount.text}.
     */
    private int maxValue;
    /**
     * Holds the one live binding group; setMaxValue unbinds and replaces it on every call.
     */
    private BindingGroup group;
    private boolean actualizarTickets;
    private JLabel characterCount;
    private JLabel jLabel1;
    private JScrollPane jScrollPane1;
    private JLabel label;
    private JTextArea questionArea;

    public PreguntaDesarrolloReducida() {
        initComponents();
        // Non-opaque, so the parent container's background shows around the children.
        setOpaque(false);
        labelText = "";
    }

    public void disableAll() {
        questionArea.setBackground(Colores.getInstance().getDisabledColor());
        questionArea.setEnabled(false);
    }

    public void enableAll() {
        questionArea.setBackground(Color.WHITE);
        questionArea.setEnabled(true);
    }

    /**
     * Trims first, so an answer of only spaces, such as "   ", counts as not filled.
     */
    public boolean isFilled() {
        return !questionArea.getText().trim().isEmpty();
    }

    /**
     * Creates every child component, so it must run before any other method, because they all
     * dereference questionArea or label.
     */
    private void initComponents() {
        jScrollPane1 = new JScrollPane();
        questionArea = new JTextArea();
        jLabel1 = new JLabel();
        characterCount = new JLabel();
        label = new JLabel();

        // The 20 columns by 5 rows only set the preferred size; line wrap makes long answers flow
        // onto new lines instead of widening the area.
        questionArea.setColumns(20);
        questionArea.setLineWrap(true);
        questionArea.setRows(5);
        jScrollPane1.setViewportView(questionArea);

        // Font style 0 is Font.PLAIN; the heading below uses 1, Font.BOLD.
        jLabel1.setFont(new Font("Arial", 0, 12));
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText("Espacio restante");

        characterCount.setFont(new Font("Arial", 0, 12));
        characterCount.setHorizontalAlignment(SwingConstants.CENTER);
        characterCount.setText("0");

        label.setFont(new Font("Arial", 1, 12));
        label.setText("jLabel2");

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);

        // Top row: the heading (preferred 178, growable), a fixed 62 px gap, the caption
        // (preferred 121, growable), a related gap and the count fixed at 45 px; the scroll pane
        // fills the full width beneath, preferred 412.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(GroupLayout.Alignment.TRAILING,
                                layout.createSequentialGroup()
                                        .addComponent(label, GroupLayout.DEFAULT_SIZE, 178, Short.MAX_VALUE)
                                        .addGap(62, 62, 62)
                                        .addComponent(jLabel1, GroupLayout.DEFAULT_SIZE, 121, Short.MAX_VALUE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(characterCount, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE))
                        .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 412, Short.MAX_VALUE)
        );

        // The top row is baseline-aligned with the heading fixed at 14 px high; the scroll pane
        // below starts at a preferred 59 px and absorbs all extra height.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(
                                layout.createSequentialGroup()
                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                .addComponent(label, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(characterCount).addComponent(jLabel1))
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 59, Short.MAX_VALUE)
                        )
        );

    }

    /**
     * @return the labelText
     */
    public String getLabelText() {
        return labelText;
    }

    /**
     * @param labelText the labelText to set
     */
    public void setLabelText(String labelText) {
        this.labelText = labelText;
        label.setText(labelText);
    }

    /**
     * Unbinding the previous group first means repeated calls leave a single binding writing to
     * characterCount rather than several.
     */
    public void setMaxValue(int value) {
        maxValue = value;
        if (group != null) {
            group.unbind();
        }
        group = new BindingGroup();
        // The source EL joins both values with a colon: with maxValue 200 and text "hola", the
        // converter receives "200:hola" and its output becomes the count label's text.
        AutoBinding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE,
                this, ELProperty.create("${maxValue}:${questionArea.text}"),
                this, ELProperty.create("${characterCount.text}"));
        binding.setConverter(new DifferenceConverter());
        group.addBinding(binding);
        binding.bind();
    }

    public int getMaxValue() {
        return maxValue;
    }

    /**
     * The question text also becomes the visible heading.
     */
    public void setQuestion(String word) {
        question = word;
        setLabelText(word);
    }

    public String getMessageLabel() {
        return "";

    }

    public void setCountLabel(String word) {
        countLabel = word;
    }

    public String getCountLabel() {
        return countLabel;
    }

    private void editMaxLabel(KeyEvent e) {
    }
    public JTextArea getQuestionArea() {
        return questionArea;
    }
    
    public String getTextoRespuesta(){
        return questionArea.getText().trim();
    }

    public void setQuestionArea(JTextArea questionArea) {
        this.questionArea = questionArea;
    }

    public void keyTyped(KeyEvent e) {
    }

    public void keyPressed(KeyEvent e) {
    }

    public void keyReleased(KeyEvent e) {
        editMaxLabel(e);
    }

    /**
     * @return the characterCount
     */
    public JLabel getCharacterCount() {
        return characterCount;
    }

    /**
     * @param characterCount the characterCount to set
     */
    public void setCharacterCount(JLabel characterCount) {
        this.characterCount = characterCount;
    }

    @Override
    public void quitarFeedback() {

    }

    @Override
    public void fijarFeedback(Validator.Result validationResult) {
        // A non-String error code is only printed; the answer text is left as it is.
        if(!(validationResult.getErrorCode() instanceof String)){
            System.out.println("el codigo no es string..." + validationResult.getErrorCode());
            return;
        }
        String s = (String)validationResult.getErrorCode();
        // The description must parse as an int no larger than the text length. For example, "10"
        // keeps the first 10 characters; a non-numeric description throws NumberFormatException,
        // and a larger number throws StringIndexOutOfBoundsException.
        if(s.equalsIgnoreCase("lengthError")){
            Integer i = Integer.parseInt(validationResult.getDescription());
            questionArea.setText(questionArea.getText().substring(0, i));
            return;
        }
        // Any other String error code wipes the whole answer.
        questionArea.setText("");
    }

    @Override
    public boolean isActualizarTickets() {
        return actualizarTickets;
    }

    @Override
    public void setActualizarTickets(boolean b) {
        actualizarTickets = b;
    }

    @Override
    public void desligar(Binding b, Validator.Result r) {
        // The text is captured before the source property is blanked and then written back.
        // Because getTextoRespuesta trims, leading and trailing spaces are lost in the restored
        // answer.
        String s = getTextoRespuesta();
        b.getSourceProperty().setValue(b.getSourceObject(), "");
        getQuestionArea().setText(s);
    }
    /**
     * Toggles the area as well, but unlike disableAll and enableAll it leaves the background
     * colour alone.
     */
    public void setEnabled(boolean b){
        super.setEnabled(b);
        questionArea.setEnabled(b);
    }
}
