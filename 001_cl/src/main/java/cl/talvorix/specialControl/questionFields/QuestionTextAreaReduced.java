/*
 * Shows a multi-line question label above a wrapping text area, with a remaining-space counter to
 * the right of the label. After setMaxValue is called, a Beans Binding auto-binding joins maxValue
 * and the area's text and passes them through DifferenceConverter to produce the counter's text.
 * When keyReleased is called, it writes the same figure directly as maxValue minus the text
 * length. setFeedback reacts to a validator result by cutting the text to a limit or clearing it.
 * enableAll and disableAll switch the area's enabled state and background colour together.
 */
package cl.talvorix.specialControl.questionFields;

import cl.talvorix.configuracion.colors.Colores;
import cl.talvorix.controles.etiquetaMultilinea.EtiquetaMultilinea;
import cl.talvorix.specialControl.util.DifferenceConverter;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.KeyEvent;

import javax.swing.BoxLayout;
import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;
import org.jdesktop.beansbinding.Validator;

public class QuestionTextAreaReduced extends JPanel {

    protected String countLabel;
    protected String question;
    protected int maxValue;
    /**
     * A fresh group is created on each setMaxValue call and replaces the previous one.
     */
    protected BindingGroup group;
    /**
     * Only stored and read back; nothing in this panel acts on it.
     */
    private boolean updateTickets;
    private JLabel characterCount;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JScrollPane jScrollPane1;
    private EtiquetaMultilinea messageLabel;
    private JTextArea questionArea;

    public QuestionTextAreaReduced() {
        initComponents();
        countLabel = "Espacio Restante";
    }

    /**
     * The text is kept in the field and shown on the label, but getMessageLabel reads it back from
     * the label.
     */
    public void setQuestion(String texto) {
        question = texto;
        messageLabel.setText(texto);
    }

    public String getMessageLabel() {
        return messageLabel.getText();
    }

    public void disableAll() {
        this.questionArea.setBackground(Colores.getInstance().getDisabledColor());
        this.questionArea.setEnabled(false);
    }

    public void enableAll() {
        this.questionArea.setBackground(Color.white);
        this.questionArea.setEnabled(true);
    }

    /**
     * Trims first, so text made only of spaces or newlines, such as "  ", counts as not filled.
     */
    public boolean isFilled() {
        return !this.questionArea.getText().trim().isEmpty();
    }

    public void removeFeedback() {

    }

    /**
     * An error code that is not a String is printed and ignored. "lengthError", matched in any
     * case, treats the description as a character limit: with description "10" and 14 characters
     * typed, the first 10 are kept. The description must parse as an int no larger than the
     * current text length, or parseInt or substring throws. Any other string code clears the area.
     */
    public void setFeedback(Validator.Result reason) {

        if (!(reason.getErrorCode() instanceof String)) {
            System.out.println("el codigo no es string..." + reason.getErrorCode());
            return;
        }

        String errorCode = (String) reason.getErrorCode();

        if (errorCode.equalsIgnoreCase("lengthError")) {
            Integer limit = Integer.parseInt(reason.getDescription());
            questionArea.setText(questionArea.getText().substring(0, limit));
        } else {
            questionArea.setText("");
        }
    }

    /**
     * The counter shows the full maximum at once, then a READ_WRITE binding keeps it in sync. The
     * EL paths resolve through the public getters getMaxValue, getQuestionArea and
     * getCharacterCount, so renaming these breaks the binding.
     */
    public void setMaxValue(int max) {
        maxValue = max;
        this.characterCount.setText("" + maxValue);
        group = new BindingGroup();
        // As a composite EL expression this yields one string; for example, max 200 with text
        // "hola" gives "200:hola", which the converter turns into the counter text.
        AutoBinding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this, ELProperty.create("${maxValue}:${questionArea.text}"), this, ELProperty.create("${characterCount.text}"));
        binding.setConverter(new DifferenceConverter());
        group.addBinding(binding);
        binding.bind();
    }

    public int getMaxValue() {
        return maxValue;
    }

    /**
     * Only stored; the visible "Espacio" and "Restante" labels are not changed.
     */
    public void setCountLabel(String word) {
        countLabel = word;

    }

    public String getCountLabel() {
        return countLabel;
    }

    /**
     * Remaining equals maxValue minus the text length; for example, max 50 with 12 characters
     * gives "38". The result goes negative when the text is longer, because the area applies no
     * length limit here.
     */
    private void editMaxLabel(KeyEvent e) {
        int reg = maxValue - questionArea.getText().length();
        this.characterCount.setText("" + reg);
    }

    public void keyTyped(KeyEvent e) {

    }

    public void keyPressed(KeyEvent e) {

    }

    public void keyReleased(KeyEvent e) {
        editMaxLabel(e);
    }

    /**
     * Only the question label gets the font, and the panel's own font is not set. The null check
     * is needed because JPanel's constructor installs a look-and-feel font through this method
     * before initComponents has created messageLabel.
     */
    @Override
    public void setFont(Font f) {
        if (this.messageLabel != null) {
            messageLabel.setFont(f);
        }
    }

    /**
     * @return the questionArea
     */
    public JTextArea getQuestionArea() {
        return questionArea;
    }

    /**
     * @param questionArea the questionArea to set
     */
    public void setQuestionArea(JTextArea questionArea) {
        this.questionArea = questionArea;
    }

    private void initComponents() {
        this.jScrollPane1 = new JScrollPane();
        this.questionArea = new JTextArea();
        this.jPanel1 = new JPanel();
        this.messageLabel = new EtiquetaMultilinea();
        this.jPanel2 = new JPanel();
        this.jLabel1 = new JLabel();
        this.jLabel2 = new JLabel();
        this.characterCount = new JLabel();

        setOpaque(false);

        this.questionArea.setColumns(20);
        this.questionArea.setLineWrap(true);
        this.questionArea.setRows(5);
        this.jScrollPane1.setViewportView(this.questionArea);

        this.jPanel1.setOpaque(false);
        this.jPanel1.setLayout(new BoxLayout(this.jPanel1, BoxLayout.LINE_AXIS));

        this.messageLabel.setFont(new java.awt.Font("Arial", 0, 12));
        // Replaced once setQuestion is called.
        this.messageLabel.setText("1\n2\n3");
        this.jPanel1.add(this.messageLabel);

        this.jPanel2.setOpaque(false);

        this.jLabel1.setFont(new java.awt.Font("Arial", 0, 12));
        this.jLabel1.setHorizontalAlignment(SwingConstants.LEFT);
        this.jLabel1.setText("Espacio");

        this.jLabel2.setFont(new java.awt.Font("Arial", 0, 12));
        this.jLabel2.setHorizontalAlignment(SwingConstants.LEFT);
        this.jLabel2.setText("Restante");

        this.characterCount.setFont(new java.awt.Font("Arial", 0, 12));
        this.characterCount.setHorizontalAlignment(SwingConstants.CENTER);
        this.characterCount.setText("0");

        GroupLayout jPanel2Layout = new GroupLayout(this.jPanel2);
        this.jPanel2.setLayout(jPanel2Layout);
        // The two caption words are stacked in a 61 px column, and the counter sits beside them at
        // a fixed 47 px.
        jPanel2Layout.setHorizontalGroup(
                jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel2Layout.createSequentialGroup()
                                .addGap(0, 0, 0)
                                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                        .addComponent(this.jLabel2, GroupLayout.Alignment.LEADING, -2, 61, -2)
                                        .addComponent(this.jLabel1, -1, 61, 32767))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(this.characterCount, -2, 47, -2))
        );
        jPanel2Layout.setVerticalGroup(
                jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(this.characterCount, -2, 33, -2)
                        .addGroup(GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
                                .addComponent(this.jLabel1)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, 32767)
                                .addComponent(this.jLabel2))
        );

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // The scroll pane, preferred at 420 px, and the question label panel, preferred at 300 px,
        // both stretch with the width, while the counter panel keeps its preferred size.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                        .addComponent(this.jScrollPane1, GroupLayout.Alignment.LEADING, -1, 420, 32767)
                                        .addGroup(layout.createSequentialGroup()
                                                .addComponent(this.jPanel1, -1, 300, 32767)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(this.jPanel2, -2, -1, -2)))
                                .addGap(0, 0, 0))
        );
        // A header row with the question panel fixed at 51 px sits directly above a 143 px text
        // area, followed by an 18 px bottom gap.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(this.jPanel2, -2, -1, -2)
                                .addComponent(this.jPanel1, -2, 51, -2))
                        .addGap(0, 0, 0)
                        .addComponent(this.jScrollPane1, -2, 143, -2)
                        .addGap(18, 18, 18))
        );
    }

    public JLabel getCharacterCount() {
        return characterCount;
    }

    public void setCharacterCount(JLabel characterCount) {
        this.characterCount = characterCount;
    }

    public boolean isUpdateTickets() {
        return updateTickets;
    }

    public void setUpdateTickets(boolean updateTickets) {
        this.updateTickets = updateTickets;
    }

    /**
     * Only the enabled state is passed to the area; the background colour changes only through
     * enableAll and disableAll.
     */
    @Override
    public void setEnabled(boolean enable) {
        super.setEnabled(enable);
        questionArea.setEnabled(enable);
    }
}
