/*
 * Provides a free-text answer panel: a multiline label shows the question, a wrapping text area
 * takes the answer, and a small column of labels shows the space left. Calling setMaxValue binds
 * characterCount's text, through Beans Binding and DifferenceConverter, to an expression joining
 * maxValue and the area's text. keyReleased writes maxValue minus the text length to the same
 * label. Through the ControlConFeedback methods, validation results edit the text: fijarFeedback
 * trims or clears it and desligar blanks the binding source.
 */
package cl.talvorix.controles.preguntaDesarrollo;

import cl.talvorix.configuracion.colors.Colores;
import cl.talvorix.controles.ControlConFeedback;
import cl.talvorix.specialControl.util.DifferenceConverter;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.KeyEvent;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle;
import javax.swing.border.Border;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;
import org.jdesktop.beansbinding.Validator;

public class PreguntaDesarrollo extends javax.swing.JPanel implements ControlConFeedback {

    /**
     * Defaults to "Caracteres Restantes" in the constructor but is only stored and returned; the
     * labels actually shown read "Espacio" and "Restante".
     */
    protected String countLabel;
    protected String question;
    /**
     * Holds the single binding that drives characterCount; setMaxValue replaces it each time.
     */
    private BindingGroup group;
    private int maxValue;
    /**
     * Only stored and returned for the ControlConFeedback interface; nothing here reads it.
     */
    private boolean actualizarTickets;

    /** Creates new form PreguntaDesarrollo */
    public PreguntaDesarrollo() {
        initComponents();
        countLabel = "Caracteres Restantes";
    }

    public void disableAll() {
        // Both the background and the enabled state change here, whereas setEnabled leaves the
        // background alone.
        questionArea.setBackground(Colores.getInstance().getDisabledColor());
        questionArea.setEnabled(false);
    }

    public void enableAll() {
        questionArea.setBackground(Color.WHITE);
        questionArea.setEnabled(true);
    }

    public boolean isFilled() {
        // Whitespace-only text counts as empty, so "   " gives false.
        return !questionArea.getText().trim().isEmpty();
    }

    public void fijarInvisible() {
        // Hides every child while the panel itself stays visible and keeps its place in its parent
        // layout.
        jScrollPane1.setVisible(false);
        messageLabel.setVisible(false);
        jLabel1.setVisible(false);
        jLabel2.setVisible(false);
        characterCount.setVisible(false);
    }

    public void fijarVisible() {
        jScrollPane1.setVisible(true);
        messageLabel.setVisible(true);
        jLabel1.setVisible(true);
        jLabel2.setVisible(true);
        characterCount.setVisible(true);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        jScrollPane1 = new javax.swing.JScrollPane();
        questionArea = new javax.swing.JTextArea();
        jPanel1 = new javax.swing.JPanel();
        messageLabel = new cl.talvorix.controles.etiquetaMultilinea.EtiquetaMultilinea();
        jPanel2 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        characterCount = new javax.swing.JLabel();

        setOpaque(false);

        questionArea.setColumns(20);
        questionArea.setLineWrap(true);
        questionArea.setRows(5);
        questionArea.setWrapStyleWord(true);
        jScrollPane1.setViewportView(questionArea);

        jPanel1.setOpaque(false);

        jPanel1.setLayout(new javax.swing.BoxLayout(jPanel1, javax.swing.BoxLayout.LINE_AXIS));

        messageLabel.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
        // Placeholder text that setQuestion replaces.
        messageLabel.setText("1\n2\n3");
        jPanel1.add(messageLabel);

        jPanel2.setOpaque(false);

        jLabel1.setFont(new java.awt.Font("Arial", 0, 12));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("Espacio");

        jLabel2.setFont(new java.awt.Font("Arial", 0, 12));
        jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel2.setText("Restante");

        characterCount.setFont(new java.awt.Font("Arial", 0, 12));
        characterCount.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jLabel1, GroupLayout.DEFAULT_SIZE, 83, Short.MAX_VALUE)
            .addComponent(jLabel2, GroupLayout.DEFAULT_SIZE, 83, Short.MAX_VALUE)
            .addComponent(characterCount, GroupLayout.DEFAULT_SIZE, 83, Short.MAX_VALUE)
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addComponent(jLabel1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(characterCount, GroupLayout.DEFAULT_SIZE, 12, Short.MAX_VALUE))
        );

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The text area spans the full width. Above it, the question label takes the remaining
        // width and the fixed-width count column sits 18 pixels to its right.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(jScrollPane1, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 478, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, 377, Short.MAX_VALUE)
                        .addGap(18, 18, 18)
                        .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addGap(0, 0, 0))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 281, Short.MAX_VALUE)
                .addGap(42, 42, 42))
        );
    }

    private javax.swing.JLabel characterCount;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JScrollPane jScrollPane1;
    private cl.talvorix.controles.etiquetaMultilinea.EtiquetaMultilinea messageLabel;
    private javax.swing.JTextArea questionArea;

    public void setMaxValue(int value) {
        // Unbinding the previous group first keeps a single binding writing characterCount.
        // Without it, each call would add another live binding.
        maxValue = value;
        if (group != null) {
            group.unbind();
        }
        group = new BindingGroup();
        // The source expression yields the limit and the current text joined by a colon; for
        // example, limit 200 and text "hola" give "200:hola". DifferenceConverter turns that value
        // into the label text.
        AutoBinding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this,
                ELProperty.create("${maxValue}:${questionArea.text}"), this, ELProperty.create("${characterCount.text}"));
        binding.setConverter(new DifferenceConverter());
        group.addBinding(binding);
        binding.bind();
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setQuestion(String word) {
        this.question = word;
        messageLabel.setText(word);
    }

    public String getMessageLabel() {
        return messageLabel.getText();
    }

    public void setCountLabel(String word) {
        countLabel = word;
    }

    public String getCountLabel() {
        return countLabel;
    }

    private void editMaxLabel(KeyEvent e) {
        // For example, maxValue 200 and a 4-character answer give the text "196"; text longer than
        // the limit gives a negative number.
        int reg = maxValue - questionArea.getText().length();
        characterCount.setText("" + reg);
    }

    public void keyTyped(KeyEvent e) {
    }

    public void keyPressed(KeyEvent e) {
    }

    /**
     * keyTyped and keyPressed do nothing; only a key release refreshes the remaining-space label.
     */
    public void keyReleased(KeyEvent e) {
        editMaxLabel(e);
    }

    @Override
    public void setFont(Font f) {
        // The JPanel constructor applies the look-and-feel font before initComponents has created
        // messageLabel, so the null check is needed. Only the question label takes the font; the
        // panel's own font is not set.
        if (messageLabel != null) {
            messageLabel.setFont(f);
        }
    }

    public JTextArea getQuestionArea() {
        return questionArea;
    }

    public void setQuestionArea(JTextArea questionArea) {
        // Rebinding through setMaxValue makes the questionArea.text expression observe the new
        // area instead of the old one.
        this.questionArea = questionArea;
        setMaxValue(maxValue);
    }

    public JLabel getCharacterCount() {
        return characterCount;
    }

    public void setCharacterCount(JLabel characterCount) {
        this.characterCount = characterCount;
    }

    @Override
    public void printChildren(Graphics gd) {
        // Prints only the question label and then the text area 40 pixels lower. The area's border
        // is removed for printing and put back afterwards; the count labels are not printed.
        messageLabel.print(gd);
        gd.translate(0, 40);
        Border b = questionArea.getBorder();
        questionArea.setBorder(null);
        questionArea.print(gd);
        questionArea.setBorder(b);
        gd.translate(0, 0);
    }

    @Override
    public void quitarFeedback() {
    }

    @Override
    public void fijarFeedback(Validator.Result validationResult) {
        // Error codes that are not Strings are only logged, leaving the text unchanged.
        if (!(validationResult.getErrorCode() instanceof String)) {
            System.out.println("el codigo no es string..." + validationResult.getErrorCode());
            return;
        }
        String s = (String) validationResult.getErrorCode();
        if (s.equalsIgnoreCase("lengthError")) {
            // For "lengthError" the description must hold the allowed length. For example, "150"
            // keeps the first 150 characters. A non-numeric description throws
            // NumberFormatException, and a value above the current length makes substring throw.
            // Any other String code clears the text.
            Integer i = Integer.parseInt(validationResult.getDescription());
            questionArea.setText(questionArea.getText().substring(0, i));
        } else {
            questionArea.setText("");
        }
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
        // The text is captured first so it can be restored if writing "" to the binding source
        // changes the area. The source value ends up empty while the visible text stays.
        String s = getQuestionArea().getText();
        b.getSourceProperty().setValue(b.getSourceObject(), "");
        getQuestionArea().setText(s);
    }

    @Override
    public void setEnabled(boolean b) {
        // Also enables or disables the question label and text area, but unlike enableAll and
        // disableAll it does not change the area's background color.
        super.setEnabled(b);
        messageLabel.setEnabled(b);
        questionArea.setEnabled(b);
    }
}
