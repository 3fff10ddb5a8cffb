/*
 * Shows the import-type chooser: three radio buttons pick a .sit file, an Excel file or an .arq
 * file. Two buttons then either continue or go back to the start menu. The radio buttons are never
 * added to a ButtonGroup, so each option's action handler clears the other two to keep at most one
 * selected. On Siguiente, the selected option decides which main-screen state the application
 * singleton switches to. For the .sit and .arq choices, a static option number is first stored on
 * ImportacionPanelNormal.
 */
package cl.talvorix.arqueo.pantallas.importacion;

import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.logica.TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL;
import cl.talvorix.custom.pantallasIniciales.ImportacionPanelNormal;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.LayoutStyle;

public class SeleccionImportacion extends javax.swing.JPanel {

    private ButtonGroup buttonGroup1;
    private ButtonGroup buttonGroup2;
    private ButtonGroup buttonGroup3;
    private ButtonGroup buttonGroup4;
    private ButtonGroup buttonGroup5;
    private ButtonGroup buttonGroup6;
    private ButtonGroup buttonGroup7;
    private ButtonGroup buttonGroup8;
    /**
     * jButton1 is labelled Siguiente and runs the import dispatch; jButton2 is labelled Cancelar
     * and returns to the start menu.
     */
    private JButton jButton1;
    private JButton jButton2;
    private JLabel jLabel1;
    private JPanel jPanel1;
    private JPanel jPanel2;
    /**
     * The three import choices, kept mutually exclusive only by their own action handlers.
     */
    private JRadioButton opcion1;
    private JRadioButton opcion2;
    private JRadioButton opcion3;

    /** Creates new form SeleccionImportacion */
    public SeleccionImportacion() {
        initComponents();
        // This must follow initComponents, which creates opcion1. It preselects .sit so that
        // Siguiente works without a click. setSelected fires no action event, so the other options
        // are left as created, unselected.
        opcion1.setSelected(true);
    }

    /** Builds the form's components, listeners and layout. */
    private void initComponents() {
        // Every component is created before any property or layout is set, because the GroupLayout
        // definitions below refer to all of them.
        buttonGroup1 = new ButtonGroup();
        buttonGroup2 = new ButtonGroup();
        buttonGroup3 = new ButtonGroup();
        buttonGroup4 = new ButtonGroup();
        buttonGroup5 = new ButtonGroup();
        buttonGroup6 = new ButtonGroup();
        buttonGroup7 = new ButtonGroup();
        buttonGroup8 = new ButtonGroup();
        jPanel1 = new JPanel();
        opcion1 = new JRadioButton();
        opcion2 = new JRadioButton();
        opcion3 = new JRadioButton();
        jPanel2 = new JPanel();
        jButton1 = new JButton();
        jButton2 = new JButton();
        jLabel1 = new JLabel();

        setBackground(new Color(254, 254, 254));
        // Minimum and preferred size are both 440 by 318, so the layout below is sized against
        // that area.
        setMinimumSize(new Dimension(440, 318));
        setPreferredSize(new Dimension(440, 318));
        setRequestFocusEnabled(false);
        jPanel1.setBorder(BorderFactory.createEtchedBorder());
        jPanel1.setOpaque(false);

        opcion1.setBackground(new Color(254, 252, 251));
        opcion1.setText("Importar .sit");
        
        // Each radio button forwards its click to a handler that deselects the other two;
        // setSelected calls from code do not reach these handlers.
        opcion1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                opcion1ActionPerformed(evt);
            }
        });

        opcion2.setBackground(new Color(254, 254, 254));
        opcion2.setText("Importar desde excel");
        
        opcion2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                opcion2ActionPerformed(evt);
            }
        });

        opcion3.setBackground(new Color(254, 254, 254));
        opcion3.setLabel("Importar .arq");
        
        opcion3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                opcion3ActionPerformed(evt);
            }
        });

        // The options are stacked in the order .sit, .arq, Excel, all at a 42-pixel indent, so the
        // on-screen order differs from the field numbering.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(42, 42, 42)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(opcion1)
                    .addComponent(opcion3)
                    .addComponent(opcion2))
                .addContainerGap(104, Short.MAX_VALUE))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(18, 18, 18)
                .addComponent(opcion1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(opcion3)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(opcion2)
                .addGap(9, 9, 9))
        );

        jPanel2.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        jPanel2.setOpaque(false);

        jButton1.setText("Siguiente");
        
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jButton2.setText("Cancelar");
        
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        // Cancelar sits to the left of Siguiente, 36 pixels in with 32 pixels between them. Both
        // are fixed at 29 pixels high and share a baseline.
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addGap(36, 36, 36)
                .addComponent(jButton2)
                .addGap(32, 32, 32)
                .addComponent(jButton1)
                .addContainerGap(26, Short.MAX_VALUE))
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jButton2, GroupLayout.PREFERRED_SIZE, 29, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jButton1, GroupLayout.PREFERRED_SIZE, 29, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jLabel1.setText("Seleccione el tipo de archivo a importar:");

        // The label, option panel and button panel share one column starting 81 pixels in. The
        // option panel is fixed at 115 pixels high, and the gap below it can grow, so extra height
        // goes above the buttons.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(81, 81, 81)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                    .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel1, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jPanel1, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(36, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel1)
                .addGap(45, 45, 45)
                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, 115, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 45, Short.MAX_VALUE)
                .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(28, 28, 28))
        );
    }

    /**
     * Choosing Excel clears the .sit and .arq options.
     */
    private void opcion2ActionPerformed(ActionEvent evt) {
        opcion1.setSelected(false);
        opcion3.setSelected(false);
    }

    private void jButton2ActionPerformed(ActionEvent evt) {
        // Goes back to the start menu without touching the stored import option number.
        Arqueo.getInstancia().getTransicionesPrincipal().cambiarA(ESTADOS_PANTALLA_PRINCIPAL.MENU_INICIO);
    }

    private void opcion1ActionPerformed(ActionEvent evt) {
        opcion2.setSelected(false);
        opcion3.setSelected(false);
    }

    /**
     * Options are checked in field order, so .sit wins over Excel and Excel over .arq if more than
     * one is ever selected. Clicking the already-selected option unchecks it, since the buttons
     * share no group, and its handler then clears the others. That leaves nothing selected, and
     * the warning branch runs.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {
        if (opcion1.isSelected()) {
            // The number is stored before the screen change, so it is already set when the
            // IMPORTACION state is entered. .sit stores 1 and .arq stores 3, and both use the same
            // screen state.
            ImportacionPanelNormal.opcion = 1;
            Arqueo.getInstancia().getTransicionesPrincipal().cambiarA(ESTADOS_PANTALLA_PRINCIPAL.IMPORTACION);
        } else if (opcion2.isSelected()) {
            // Excel has its own screen state and leaves ImportacionPanelNormal.opcion at whatever
            // value it already held.
            Arqueo.getInstancia().getTransicionesPrincipal().cambiarA(ESTADOS_PANTALLA_PRINCIPAL.IMPORTACION_EXCEL);
        } else if (opcion3.isSelected()) {
            ImportacionPanelNormal.opcion = 3;
            Arqueo.getInstancia().getTransicionesPrincipal().cambiarA(ESTADOS_PANTALLA_PRINCIPAL.IMPORTACION);
        } else {
            // With a null parent, the warning dialog is owned by Swing's default frame rather than
            // by this panel.
            JOptionPane.showMessageDialog(null, "Debe seleccionar una opción", "Mensaje", JOptionPane.WARNING_MESSAGE);
        }
    }

    /**
     * Choosing .arq clears the .sit and Excel options.
     */
    private void opcion3ActionPerformed(ActionEvent evt) {
        opcion2.setSelected(false);
        opcion1.setSelected(false);
    }
}
