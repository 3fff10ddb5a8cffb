package cl.talvorix.arqueo.persistencia;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

/**
 * Cultural affiliation typed by the user for a Descripcion; as with Cronologia, the
 * ID_DESCRIPCION key is in this table.
 */
@Entity
@Table(name = "ADSCRIPCION_CULTURAL")
@NamedQueries({
    @NamedQuery(name = "AdscripcionCultural.findAll", query = "SELECT a FROM AdscripcionCultural a")})
public class AdscripcionCultural implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "ID_ADSCRIPCION_CULTURAL")
    private Integer idAdscripcionCultural;
    @Column(name = "ADSCRIPCION_CULTURAL")
    private String adscripcionCultural;
    @JoinColumn(name = "ID_DESCRIPCION", referencedColumnName = "ID_DESCRIPCION")
    @ManyToOne
    private Descripcion descripcion;

    public AdscripcionCultural() {
    }

    public Integer getIdAdscripcionCultural() {
        return idAdscripcionCultural;
    }

    public void setIdAdscripcionCultural(Integer idAdscripcionCultural) {
        this.idAdscripcionCultural = idAdscripcionCultural;
    }

    public String getAdscripcionCultural() {
        return adscripcionCultural;
    }

    public void setAdscripcionCultural(String adscripcionCultural) {
        this.adscripcionCultural = adscripcionCultural;
    }

    public Descripcion getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(Descripcion descripcion) {
        this.descripcion = descripcion;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (idAdscripcionCultural != null ? idAdscripcionCultural.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof AdscripcionCultural)) {
            return false;
        }
        AdscripcionCultural other = (AdscripcionCultural) object;
        if ((this.idAdscripcionCultural == null && other.idAdscripcionCultural != null) || (this.idAdscripcionCultural != null && !this.idAdscripcionCultural.equals(other.idAdscripcionCultural))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "cl.talvorix.arqueo.persistencia.AdscripcionCultural[idAdscripcionCultural=" + idAdscripcionCultural + "]";
    }
}
