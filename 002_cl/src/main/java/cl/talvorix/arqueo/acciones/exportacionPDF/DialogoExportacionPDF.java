/*
 * Collects Swing panels through init and addComponent, then writes them to a PDF when the user
 * presses Exportar. The button handler asks for a file and calls exportar, which lays out, scales
 * and draws each panel onto its own page and advances the progress bar once per page. The panel
 * list, the progress bar and the button state are shared, so init should come before a new set of
 * addComponent calls when the dialog is reused.
 */
package cl.talvorix.arqueo.acciones.exportacionPDF;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.PageSize;
import com.lowagie.text.pdf.DefaultFontMapper;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfWriter;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.LayoutStyle;
import javax.swing.WindowConstants;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Prints the panels added to it into a PDF, one page per panel, with a progress bar.
 */
public class DialogoExportacionPDF extends javax.swing.JDialog {

    /**
     * List order is page order, and the list size is the progress bar's maximum.
     */
    private final List<JPanel> paneles = new ArrayList<JPanel>();

    public DialogoExportacionPDF(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        setTitle("Exportar a PDF");
        // Exportar stays disabled until at least one panel is added, so an empty PDF cannot be
        // requested.
        jButton1.setEnabled(false);
    }

    /**
     * Clears the panels and resets the progress bar.
     */
    public void init() {
        paneles.clear();
        jProgressBar1.setValue(0);
        // With the maximum back at zero, the next addComponent calls count from one again.
        jProgressBar1.setMaximum(0);
        jButton1.setEnabled(false);
    }

    public void addComponent(JPanel panel) {
        paneles.add(panel);
        // Raising the maximum on each add lets the bar fill exactly at the last page: with three
        // panels the maximum is 3 and exportar sets the value to 1, 2 and 3.
        jProgressBar1.setMaximum(paneles.size());
        jButton1.setEnabled(true);
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        jLabel1 = new JLabel();
        jProgressBar1 = new JProgressBar();
        jButton1 = new JButton();
        jButton2 = new JButton();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        jLabel1.setText("Presione Exportar y elija el archivo PDF donde guardar el registro.");

        jProgressBar1.setStringPainted(true);

        jButton1.setText("Exportar");
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jButton2.setText("Cancelar");
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                dispose();
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(jLabel1, -1, 380, Short.MAX_VALUE)
                                        .addComponent(jProgressBar1, -1, 380, Short.MAX_VALUE)
                                        .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                                .addComponent(jButton1)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(jButton2)))
                                .addContainerGap()));
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(jLabel1)
                                .addGap(18, 18, 18)
                                .addComponent(jProgressBar1, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                                .addGap(18, 18, 18)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(jButton1)
                                        .addComponent(jButton2))
                                .addContainerGap(-1, Short.MAX_VALUE)));
        pack();
    }

    private void jButton1ActionPerformed(ActionEvent evt) {
        JFileChooser fileChooser = new JFileChooser();
        fileChooser.setFileFilter(new FileNameExtensionFilter("PDF", "pdf"));
        // Cancelling the file chooser leaves the dialog open with its panels kept.
        if (fileChooser.showSaveDialog(this) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        File archivo = fileChooser.getSelectedFile();
        // The extension check ignores case: "informe" becomes "informe.pdf", while "A.PDF" is kept
        // as it is.
        if (!archivo.getName().toLowerCase().endsWith(".pdf")) {
            archivo = new File(archivo.getAbsolutePath() + ".pdf");
        }
        try {
            exportar(archivo);
            // The dialog closes only on success; after an error it stays open with its panels, so
            // the user can try another file.
            dispose();
        } catch (IOException | DocumentException ex) {
            ex.printStackTrace();
            JOptionPane.showMessageDialog(this, "No se pudo escribir el archivo PDF.", "Error", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * One Letter page per panel; a panel larger than the page is scaled down to fit it.
     */
    private void exportar(File archivo) throws IOException, DocumentException {
        Document document = new Document(PageSize.LETTER);
        FileOutputStream salida = new FileOutputStream(archivo);
        try {
            PdfWriter writer = PdfWriter.getInstance(document, salida);
            document.open();
            PdfContentByte cb = writer.getDirectContent();
            // A Letter page is 612 by 792 points, and 72 points are subtracted to leave a 36-point
            // margin on each side, so the drawing area is 540 by 720.
            float ancho = PageSize.LETTER.getWidth() - 72;
            float alto = PageSize.LETTER.getHeight() - 72;
            for (int i = 0; i < paneles.size(); i++) {
                JPanel panel = paneles.get(i);
                // The panel may not be on screen, so it is given its preferred size and laid out
                // before printing; without this its children could keep a zero size and draw
                // nothing.
                Dimension tamano = panel.getPreferredSize();
                panel.setSize(tamano);
                distribuir(panel);
                // A 1080 by 720 panel gets min(1, 540/1080, 720/720) = 0.5; any panel that already
                // fits keeps 1, so panels are never enlarged.
                float escala = Math.min(1f, Math.min(ancho / tamano.width, alto / tamano.height));

                document.newPage();
                Graphics2D g2 = cb.createGraphics(PageSize.LETTER.getWidth(), PageSize.LETTER.getHeight(), new DefaultFontMapper());
                // Translating before scaling keeps the margin at 36 points whatever the scale.
                g2.translate(36, 36);
                g2.scale(escala, escala);
                panel.printAll(g2);
                g2.dispose();

                jProgressBar1.setValue(i + 1);
                // exportar runs on the event thread, so an ordinary repaint would wait until the
                // loop ends; painting immediately shows each step.
                jProgressBar1.paintImmediately(jProgressBar1.getVisibleRect());
            }
        } finally {
            // The nested finally closes the stream even if closing the document throws; isOpen is
            // false when PdfWriter.getInstance or open failed.
            try {
                if (document.isOpen()) {
                    document.close();
                }
            } finally {
                salida.close();
            }
        }
    }

    /**
     * The parent is laid out before its children because its layout sets the children's sizes,
     * which their own layouts then use.
     */
    private void distribuir(Component componente) {
        componente.doLayout();
        if (componente instanceof Container) {
            for (Component hijo : ((Container) componente).getComponents()) {
                distribuir(hijo);
            }
        }
    }

    /**
     * Created and placed by initComponents.
     */
    private JButton jButton1;
    private JButton jButton2;
    private JLabel jLabel1;
    private JProgressBar jProgressBar1;
    // End of variables declaration
}
