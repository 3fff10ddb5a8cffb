/*
 * Swing panel that lets a user pick a file, reads its bytes into memory after a size check, and
 * shows a link-styled label with the size that saves those bytes to a chosen file, plus a label
 * that clears them. setBytes is the single place that stores the content, fires a bytes property
 * change and refreshes the labels, and the attach button, the clear label and outside callers all
 * go through it. Listener registration is routed to a private PropertyChangeSupport, which is how
 * outside listeners observe bytes. The ControlConFeedback methods are empty here.
 */
package cl.talvorix.controles.adjuntarArchivo;

import cl.talvorix.controles.ControlConFeedback;
import cl.talvorix.controles.util.CargaArchivoImagenUtil;
import cl.talvorix.util.UtilidadesArchivos;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.filechooser.FileNameExtensionFilter;

import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.Validator;

public class AdjuntarArchivo extends JPanel implements ControlConFeedback  {
    //utilizando el patron bean

    private PropertyChangeSupport props;

    /**
     * Content of the attached file, or null when nothing is attached; the download label writes
     * this array as is.
     */
    private byte[] bytes;
    private DecimalFormat decimalFormat;

    /**
     * Passed with the file bytes to CargaArchivoImagenUtil.isValidTamano, and shown to the user
     * with a KB suffix when that check fails.
     */
    private int maxFileSize = 20000;
    private File selectedFile;

    private String etiquetaArchivo = "Adjunto";
    private boolean ocultarBotonQuitar = false;
    /**
     * When false, a chosen file only updates selectedFile: its bytes are not read, checked or
     * stored.
     */
    private boolean guardarBytes = true;
    /**
     * When set, it becomes the approve-button text and the chooser opens with showDialog instead
     * of showSaveDialog.
     */
    private String textoBoton = null;
    private List<FileNameExtensionFilter> filtros = null;

    public AdjuntarArchivo() {
        initComponents();

        // initComponents leaves placeholder texts on both labels, so they are blanked until a file
        // is attached.
        descargarLabel.setText("");
        quitarLabel.setText("");
        bytes = null;

        decimalFormat = new DecimalFormat("#.#");
        filtros = new ArrayList<FileNameExtensionFilter>();
    }

    //texto con apariencia de link en html
    private String createHtmlLink(String s) {
        // Wrapping the text in HTML makes Swing render the label underlined and blue, so it looks
        // like a link.
        return "<html><u><font color=#2200CC>" + s + "</font></u></html>";
    }

    /**
     * setBytes(null) fires the change but returns before touching the labels, so they are cleared
     * here explicitly.
     */
    public void limpiarControles() {
        setBytes(null);
        descargarLabel.setText("");
        quitarLabel.setText("");
    }


    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        botonAdjuntar = new JButton();
        descargarLabel = new JLabel();
        quitarLabel = new JLabel();

        setOpaque(false);

        botonAdjuntar.setText("Adjuntar Archivo");
        botonAdjuntar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                botonAdjuntarActionPerformed(evt);
            }
        });

        descargarLabel.setText("Descargar");
        descargarLabel.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                descargarLabelMouseClicked(evt);
            }
        });

        quitarLabel.setText("jLabel1");
        quitarLabel.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                quitarLabelMouseClicked(evt);
            }
        });

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(botonAdjuntar)
                .addGap(70, 70, 70)
                .addComponent(descargarLabel)
                .addGap(35, 35, 35)
                .addComponent(quitarLabel)
                .addContainerGap(133, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(descargarLabel)
                .addComponent(quitarLabel)
                .addComponent(botonAdjuntar))
        );
    }// </editor-fold>//GEN-END:initComponents

    private void botonAdjuntarActionPerformed(ActionEvent evt) {

        JFileChooser fileChooser = new JFileChooser();

        if (textoBoton != null) {
            fileChooser.setApproveButtonText(textoBoton);
        }

        int retorno = -1;

        // setFileFilter selects one filter at a time, so the last filter added through setFilter
        // ends up active.
        if (filtros != null) {
            for (FileNameExtensionFilter fne : filtros) {
                fileChooser.setFileFilter(fne);
            }
        }


        
        // Without custom text the chooser opens as a save dialog with no parent component, so it
        // is positioned independently of this panel.
        if (textoBoton != null) {
            retorno = fileChooser.showDialog(this,  textoBoton);
        } else {
            retorno = fileChooser.showSaveDialog(null);
        }

        if (retorno != JFileChooser.APPROVE_OPTION) {
            return;
        }

        byte[] x=null;

        try {                            
            // selectedFile is recorded before the guardarBytes check, so it changes even when the
            // bytes are not kept or later fail the size check.
            selectedFile = fileChooser.getSelectedFile();

            if (!guardarBytes) return;

            x = UtilidadesArchivos.readBytesFromFile(fileChooser.getSelectedFile());
            
            CargaArchivoImagenUtil archivoImagenUtil = new CargaArchivoImagenUtil();

            // When the size check fails, only the message is shown and the previously stored bytes
            // stay in place.
            if (!archivoImagenUtil.isValidTamano(x, maxFileSize)) {
                JOptionPane.showMessageDialog(this, "El tamaño máximo de los archivos es " + maxFileSize + " KB ");
                return;
            }

            setBytes(x);

            setBytes(x);
        } catch (IOException ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Saves the current bytes to a file the user chooses, asking for confirmation before replacing
     * an existing file.
     */
    private void descargarLabelMouseClicked(MouseEvent evt) {                                            

        JFileChooser fileChooser = new JFileChooser();

        int retorno = fileChooser.showSaveDialog(null);

        if (retorno != JFileChooser.APPROVE_OPTION) {
            return;
        }

        File f = fileChooser.getSelectedFile();
        if (f == null) {
            return;
        }

        if (f.exists()) {
            int n = JOptionPane.showConfirmDialog(null,  "El archivo seleccionado ya existe. Desea sobrescribirlo?", "Advertencia", JOptionPane.YES_NO_OPTION);

            if (n == JOptionPane.NO_OPTION) {
                return;
            }
        }

        try {
            FileOutputStream fos = new FileOutputStream(f);
            fos.write(bytes);

            fos.close();

        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
            JOptionPane.showMessageDialog(this, "No se pudo guardar el archivo " + f.getName());
        } catch (IOException ioe) {
            JOptionPane.showMessageDialog(this, "No se pudo guardar el archivo " + f.getName());
        }
    }

    private void quitarLabelMouseClicked(MouseEvent evt) {
        limpiarControles();
    }

    /**
     * Feedback methods are left empty, so this control never displays validation feedback and
     * always reports actualizarTickets as false.
     */
    @Override
    public void quitarFeedback() {
        
    }

    @Override
    public void fijarFeedback(Validator.Result validationResult) {
        
    }

    @Override
    public boolean isActualizarTickets() {
        return false;
    }

    @Override
    public void setActualizarTickets(boolean b) {
        
    }

    @Override
    public void desligar(Binding b, Validator.Result r) {
        
    }

    /**
     * Created on first use rather than in a field initializer, so every listener method and
     * setBytes share one instance, whichever of them is reached first.
     */
    private PropertyChangeSupport getPropInstance() {
        if (props == null) {
            props = new PropertyChangeSupport(this);
        }
            return props;
    }

    /**
     * These overrides do not call the JComponent versions, so listeners added here receive only
     * events fired through props, such as bytes, and not the property changes Swing fires on the
     * component's own support.
     */
    @Override
    public void addPropertyChangeListener(PropertyChangeListener l) {
        getPropInstance().addPropertyChangeListener(l);
    }

    @Override
    public void addPropertyChangeListener(String propName, PropertyChangeListener l) {
        getPropInstance().addPropertyChangeListener(propName, l);
    }

    @Override
    public void removePropertyChangeListener(PropertyChangeListener l) {
        getPropInstance().removePropertyChangeListener(l);
    }

    @Override
    public void removePropertyChangeListener(String propName, PropertyChangeListener l) {
        getPropInstance().removePropertyChangeListener(propName, l);
    }

    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton botonAdjuntar;
    private JLabel descargarLabel;
    private JLabel quitarLabel;
    // End of variables declaration//GEN-END:variables

    public byte[] getBytes() {
        return bytes;
    }

    /**
     * Stores the array, notifies bytes listeners, then for a non-null array writes a readable size
     * into the download label; for example, 2048 bytes gives 2048 / 1024 = 2 and the text "Adjunto
     * (2 KB)".
     */
    public void setBytes(byte[] bytes) {

        byte[] oldBytes = this.bytes;
        this.bytes = bytes;
        // Arrays compare by identity, so setting the same array reference again fires no event,
        // while going from null to null still fires.
        getPropInstance().firePropertyChange("bytes", oldBytes, bytes);

        //verifica que existe la imagen guardada
        if (bytes == null) {
            return;
        }

        // kb holds 1,048,576 and mb holds 1,073,741,824. Below 1024 the raw count is shown with
        // "bytes", and decimalFormat keeps at most one decimal digit, so 1536 bytes prints as 1.5
        // KB.
        long kb = 1024 * 1024;
        long mb = kb * 1024;
        String type = "";
        double value = bytes.length;
        long x = bytes.length;
        //determina el valor
        if (x < 1024) {
            type = "bytes";
        } else if (x < kb) {
            value = value / (double) 1024;
            type = "KB";
        } else if (x < mb) {
            value = value / (double) kb;
            type = "MB";
        }

        descargarLabel.setText(createHtmlLink(etiquetaArchivo + " (" + decimalFormat.format(value) + " " + type+")"));

        // The clear label gets its text only here, so with ocultarBotonQuitar true it stays blank
        // and offers nothing to click.
        if (!ocultarBotonQuitar)
        quitarLabel.setText(createHtmlLink("Quitar"));
    }

    public int getMaxFileSize() {
        return maxFileSize;
    }

    public void setMaxFileSize(int maxFileSize) {
        this.maxFileSize = maxFileSize;
    }

    /**
     * Propagates the state to each child control, since disabling the panel alone does not disable
     * its children.
     */
    @Override
    public void setEnabled(boolean b) {
        super.setEnabled(b);
        descargarLabel.setEnabled(b);
        quitarLabel.setEnabled(b);
        botonAdjuntar.setEnabled(b);
    }

 
    public File getSelectedFile() {
        return selectedFile;
    }

    public void setSelectedFile(File selectedFile) {
        this.selectedFile = selectedFile;
    }

    public JButton getBotonAdjuntar() {
        return botonAdjuntar;
    }

    public void setBotonAdjuntar(JButton botonAdjuntar) {
        this.botonAdjuntar = botonAdjuntar;
    }

    public String getEtiquetaArchivo() {
        return etiquetaArchivo;
    }

    /**
     * Takes effect the next time setBytes fills the download label; the text already shown is not
     * refreshed.
     */
    public void setEtiquetaArchivo(String etiquetaArchivo) {
        this.etiquetaArchivo = etiquetaArchivo;
    }

    public boolean isOcultarBotonQuitar() {
        return ocultarBotonQuitar;
    }

    public void setOcultarBotonQuitar(boolean ocultarBotonQuitar) {
        this.ocultarBotonQuitar = ocultarBotonQuitar;
    }

    public boolean isGuardarBytes() {
        return guardarBytes;
    }

    public void setGuardarBytes(boolean guardarBytes) {
        this.guardarBytes = guardarBytes;
    }

    public String getTextoBoton() {
        return textoBoton;
    }

    public void setTextoBoton(String textoBoton) {
        this.textoBoton = textoBoton;
    }

    /**
     * Filters accumulate in order and are applied on each later click; this class offers no way to
     * remove one.
     */
    public void setFilter(FileNameExtensionFilter filter) {
        filtros.add(filter);
    }
}
