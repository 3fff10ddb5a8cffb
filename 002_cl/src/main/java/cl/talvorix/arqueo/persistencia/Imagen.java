/*
 * Maps an image row: a generated id, a large-object column holding a serialized Java object, and
 * an owning many-to-one key to EvidenciasCulturales. Setting evidenciasCulturalesId and saving the
 * image is what stores EVIDENCIAS_CULTURALES_ID. equals and hashCode use only the id.
 */
package cl.talvorix.arqueo.persistencia;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

/**
 * One of the six images of the cultural evidence. The content (CargaImagen's bytes) is stored
 * serialized in a large column, the same size as the attachments.
 */
@Entity
@Table(name = "IMAGEN")
@NamedQueries({
    @NamedQuery(name = "Imagen.findAll", query = "SELECT i FROM Imagen i")})
public class Imagen implements Serializable {

    private static final long serialVersionUID = 1L;
    // Assigned by the database on insert, so it is null for a new image.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "ID_IMAGEN")
    private Integer idImagen;
    // Because the type is Serializable, the value is written to the LOB through Java serialization
    // and read back as an object of the class that was saved.
    @Lob
    @Column(name = "IMAGEN", length = 20971520)
    private Serializable imagen;
    // Optional by default, so an image can be saved with no evidence and a null key.
    @JoinColumn(name = "EVIDENCIAS_CULTURALES_ID", referencedColumnName = "ID_EVIDENCIAS_CULTURALES")
    @ManyToOne
    private EvidenciasCulturales evidenciasCulturalesId;

    public Imagen() {
    }

    public Integer getIdImagen() {
        return idImagen;
    }

    public void setIdImagen(Integer idImagen) {
        this.idImagen = idImagen;
    }

    // Returns the value as Serializable, so callers cast it to the type they stored; it is null if
    // never set.
    public Serializable getImagen() {
        return imagen;
    }

    public void setImagen(Serializable imagen) {
        this.imagen = imagen;
    }

    public EvidenciasCulturales getEvidenciasCulturalesId() {
        return evidenciasCulturalesId;
    }

    public void setEvidenciasCulturalesId(EvidenciasCulturales evidenciasCulturalesId) {
        this.evidenciasCulturalesId = evidenciasCulturalesId;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // The hash is the id value, and 0 before the image is saved.
        hash += (idImagen != null ? idImagen.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Imagen)) {
            return false;
        }
        Imagen other = (Imagen) object;
        // Two unsaved images compare equal, and a saved one never equals an unsaved one.
        if ((this.idImagen == null && other.idImagen != null) || (this.idImagen != null && !this.idImagen.equals(other.idImagen))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Shows the class name and id only, never the image content.
        return "cl.talvorix.arqueo.persistencia.Imagen[idImagen=" + idImagen + "]";
    }
}
