/*
 * A panel that lets the user pick a JPG file, checks its size against maxFileSize, stores the raw
 * bytes and decodes them with ImageIO into a shared UtilidadesDibujo holder that paintComponent
 * draws letterboxed over labelImagen's area. The bytes property fires "bytes" change events
 * through a PropertyChangeSupport created on first use, which is how bound code observes it. The
 * remove button clears the bytes, and setBytes enables it only while bytes are held. Clicking the
 * image opens a modal dialog with a PanelImagen sharing the same holder. The ControlConFeedback
 * methods do nothing.
 */
package cl.talvorix.controles.cargaImagen;

import cl.talvorix.comun.UtilidadesDibujo;
import cl.talvorix.controles.ControlConFeedback;
import cl.talvorix.controles.util.CargaArchivoImagenUtil;
import cl.talvorix.util.UtilidadesArchivos;

import com.lowagie.text.ExceptionConverter;
import com.lowagie.text.Image;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;
import java.awt.image.WritableRaster;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;
import javax.swing.filechooser.FileNameExtensionFilter;

import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.Validator;

public class CargaImagen extends JPanel implements ControlConFeedback{
    /**
     * Created on first use by getPropInstance; every listener method and setBytes goes through it.
     */
    private PropertyChangeSupport props;
    /**
     * Raw contents of the last accepted file, or null when nothing is loaded; this is the bound
     * "bytes" property.
     */
    private byte[] bytes;
    /**
     * Holds the decoded image drawn by paintComponent and handed to PanelImagen for the enlarged
     * view.
     */
    private UtilidadesDibujo imagenInferior;
    /**
     * Limit passed to isValidTamano; the rejection message reports it in kb.
     */
    private int maxFileSize=300;

    public CargaImagen(){
        initComponents();
        jButton2.setEnabled(false);
        // Created after initComponents; paintComponent and setBytes dereference it, so it must
        // exist before the panel is painted or bytes are set.
        imagenInferior = new UtilidadesDibujo();
    }

    /**
     * Returns the image's backing array straight from its raster; the cast requires a byte-based
     * DataBuffer.
     */
    private byte[] image_byte_data(BufferedImage image){
        WritableRaster raster 	= image.getRaster();
        DataBufferByte buffer 	= (DataBufferByte)raster.getDataBuffer();
        return buffer.getData();
    }

    /**
     * The frame size comes from labelImagen, but drawing uses this panel's Graphics, so
     * coordinates are relative to the panel's origin.
     */
    @Override
    protected void paintComponent(Graphics g){
        Graphics2D g2d  = (Graphics2D) g;
        labelImagen.setBackground(Color.black);
        // With no image, the holder's single-rectangle overload is asked to cover the whole label
        // area.
        if (imagenInferior.getImage() == null){
            imagenInferior.dibujarEscaladoEn(g2d,0,0, labelImagen.getWidth(), labelImagen.getHeight());
            return;
        }

        int imgH    = imagenInferior.getImage().getHeight();
        int imgW    = imagenInferior.getImage().getWidth();

        int hm      = labelImagen.getHeight();
        int wm      = labelImagen.getWidth();

        // Razon entre largo y ancho de la imagen
        float razonImagen   = (float)imagenInferior.getImage().getWidth()/(float)imagenInferior.getImage().getHeight();

        int w       = 0;
        int h       = 0;

        // Razon entre largo y ancho del marco donde se dibujara la imagen
        float razonMarco        = (float)labelImagen.getWidth()/(float)labelImagen.getHeight();
        System.out.println("hm: "+hm);
        System.out.println("wm: "+wm);

        // Example: image 400x200 (ratio 2.0) in a 200x200 frame (ratio 1.0) fills the width,
        // h=100, p=50, drawn from y 50 to 150; image 100x200 (0.5) goes to the else branch, h=200,
        // w=100, p=50, drawn from x 50 to 150. A zero-height label makes razonMarco Infinity or
        // NaN, so the else branch runs with h=0.
        if (razonImagen > razonMarco){
            //debo igualar el ancho
            w       = wm;
            h       = (int)(w/razonImagen);
            int p   = (int)((hm-h)/2.0);
            int ph  = p+h;
            // Destination is given as corners (x1,y1,x2,y2), hence p+h; the source covers the
            // whole image.
            imagenInferior.dibujarEscaladoEn(g2d,0,p,w,p+h,0,0,imgW,imgH);
        }
        else{
            h       = hm;
            w       = (int)(h*razonImagen);
            int p   = (int)((wm-w)/2.0);
            int pw  = p+w;
            imagenInferior.dibujarEscaladoEn(g2d,p,0,p+w,h,0,0,imgW,imgH);
        }

    }

    /**
     * Stacks the image label, an 18-pixel gap, the two-button panel and jLabel1 (31 high); the
     * image label takes the spare vertical space.
     */
    private void initComponents() {

                jLabel1 = new JLabel();
                labelImagen = new JLabel();
                jPanel1 = new JPanel();
                jButton1 = new JButton();
                jButton2 = new JButton();

                setOpaque(false);

                labelImagen.setBackground(Color.lightGray);
                labelImagen.addMouseListener(new MouseAdapter() {
                    @Override
                    public void mouseClicked(MouseEvent evt) {
                        labelImagenMouseClicked(evt);
                    }
                });
                jPanel1.setOpaque(false);

                jButton1.setText("Adjuntar Archivo");
                jButton1.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent evt) {
                        jButton1ActionPerformed(evt);
                    }
                });
                jButton2.setText("Eliminar Archivo");
                jButton2.addActionListener(new ActionListener() {
        @Override
                    public void actionPerformed(ActionEvent evt) {
                        jButton2ActionPerformed(evt);
                    }
                });

                GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
                jPanel1.setLayout(jPanel1Layout);
                jPanel1Layout.setHorizontalGroup(
                    jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jButton1, GroupLayout.DEFAULT_SIZE, 213, Short.MAX_VALUE)
                            .addComponent(jButton2, GroupLayout.DEFAULT_SIZE, 213, Short.MAX_VALUE))
                        .addContainerGap())
                );
                jPanel1Layout.setVerticalGroup(
                    jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jButton1)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jButton2))
                );

                GroupLayout layout = new GroupLayout(this);
                this.setLayout(layout);
                layout.setHorizontalGroup(
                    layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel1, GroupLayout.DEFAULT_SIZE, 233, Short.MAX_VALUE)
                    .addComponent(labelImagen, GroupLayout.DEFAULT_SIZE, 233, Short.MAX_VALUE)
                    .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                );
                layout.setVerticalGroup(
                    layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(labelImagen, GroupLayout.DEFAULT_SIZE, 97, Short.MAX_VALUE)
                        .addGap(18, 18, 18)
                        .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, 0))
                );
            }

    /**
     * Only an approved choice reads the file; an IOException is printed and leaves the previous
     * bytes unchanged.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {
        JFileChooser fileChooser    = new JFileChooser();
        FileNameExtensionFilter filter = new FileNameExtensionFilter("Imagen JPG","jpg");
        fileChooser.setFileFilter(filter);
        fileChooser.setAcceptAllFileFilterUsed(false);

        // The chooser opens in save mode; cancel or error returns with no change.
        int retorno = fileChooser.showSaveDialog(this);
        if (retorno != JFileChooser.APPROVE_OPTION) return;

        fileChooser.getSelectedFile();
        byte[] x    = null;
        try {
            x           = UtilidadesArchivos.readBytesFromFile(fileChooser.getSelectedFile());
            CargaArchivoImagenUtil archivoImagenUtil  = new CargaArchivoImagenUtil();

            //Verificamos el tamaño del archivo
            if (!archivoImagenUtil.isValidTamano(x, maxFileSize)){
                // A rejected file also clears any image loaded earlier.
                setBytes(null);
                JOptionPane.showMessageDialog(this, "El tamaño máximo de los archivos es "+maxFileSize+" kb ");
            }
            else{
                // Stored before the iText parsing below, so the image is displayed even if that
                // parsing throws.
                setBytes(x);
                try {
                    Image imagen    = com.lowagie.text.Image.getInstance(x);
                    int hs          = labelImagen.getHeight();
                    int ws          = labelImagen.getWidth();
                    float h         = imagen.getHeight();
                    float w         = imagen.getWidth();
                    // Percent needed to match the label width, e.g. label 200 wide and image 400
                    // wide gives 50.
                    float perAncho  = 100 * ws/w;
                    float perAlto   = 100 * hs/h;
                    imagen.scalePercent(perAncho);
                    byte[] valor    = imagen.getOriginalData();
                    float porcentaje = hs/h;
                    if (w>h){
                        System.out.println("Hier zwei");
                    }
                }
                catch (Exception e) {
                    // ExceptionConverter is unchecked, so it escapes the IOException handler and
                    // propagates to the event dispatch thread.
                    throw new ExceptionConverter(e);
                }
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    private void jButton2ActionPerformed(ActionEvent evt) {
        setBytes(null);
    }

    /**
     * Does nothing until an image is decoded.
     */
    private void labelImagenMouseClicked(MouseEvent evt) {
        if (imagenInferior == null) return;
        if (imagenInferior.getImage() == null) return;

        // Modal with no owner; setVisible(true) below blocks until the dialog is closed, and the
        // location call centres it on screen.
        JDialog dialogo    = new JDialog((JFrame)null,"Imagen",true);
        dialogo.setResizable(false);

        // El dialogo se limita a 1024x768 manteniendo la proporcion de la imagen
        int h       = imagenInferior.getImage().getHeight();
        int w       = imagenInferior.getImage().getWidth();
        // Examples: 800x1600 has h over 768 and r=2, giving 384x768; 2048x600 has r≈0.293 and w
        // over 1024, giving 1024x300; 640x480 keeps its own size.
        double r    = (double)h/(double)w;

        if (h > 768){
            int w1      = (int)((double)768/(double)r);
            dialogo.setSize(w1, 768);
        }
        else{
            if (w > 1024){
                int h1      = (int)(r*(double)1024);
                dialogo.setSize(1024,h1);
            }
            else
            {
                dialogo.setSize(w,h);
            }
        }

        dialogo.setLocationRelativeTo(null);
        // The same holder object is passed, so the dialog draws exactly the image loaded here.
        dialogo.add(new PanelImagen(imagenInferior));

        dialogo.setVisible(true);
    }

    private JButton jButton1;
    private JButton jButton2;
    private JLabel jLabel1;
    private JPanel jPanel1;
    private JLabel labelImagen;

    private PropertyChangeSupport getPropInstance(){
        if (props==null) props  = new PropertyChangeSupport(this);
        return props;
    }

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

    public byte[] getBytes() {
        return bytes;
    }

    /**
     * The event is fired before decoding; setting the same array instance again fires nothing,
     * since PropertyChangeSupport skips equal non-null values.
     */
    public void setBytes(byte[] bytes) {
        byte[] oldBytes = this.bytes;
        this.bytes      = bytes;
        getPropInstance().firePropertyChange("bytes", oldBytes, bytes);

        // Null disables removal, empties the holder and refreshes the label so paintComponent
        // takes the no-image branch.
        if (bytes == null){
            jButton2.setEnabled(false);
            // Limpiar el image
            imagenInferior.setImage(null);
            labelImagen.updateUI();
            return;
        }

        try {
            long x  = bytes.length;
            jButton2.setEnabled(true);
            InputStream in  = new ByteArrayInputStream(bytes);
            // ImageIO.read returns null when no reader recognises the data; the holder then gets
            // null while bytes stay set and removal stays enabled.
            BufferedImage image = ImageIO.read(in);
            imagenInferior.setImage(image);
            labelImagen.updateUI();
        } catch (IOException ex) {
            // A decode failure is only logged; the bytes remain stored.
            Logger.getLogger(CargaImagen.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * This and the following ControlConFeedback methods do nothing, and isActualizarTickets always
     * returns false.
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
    public void desligar(Binding b, Validator.Result validationResult) {

    }

    public int getMaxFileSize() {
        return maxFileSize;
    }

    public void setMaxFileSize(int maxFileSize) {
        this.maxFileSize = maxFileSize;
    }

    public UtilidadesDibujo getImagenInferior() {
        return imagenInferior;
    }

    public void setImagenInferior(UtilidadesDibujo imagenInferior) {
        this.imagenInferior = imagenInferior;
    }

    /**
     * Enabling turns on both buttons, including removal even when no bytes are loaded.
     */
    @Override
    public void setEnabled(boolean b){
        super.setEnabled(b);
        jButton1.setEnabled(b);
        jButton2.setEnabled(b);
    }

}
