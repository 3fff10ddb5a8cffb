/*
 * Maps a commune row holding its name, its number within the province and an owning many-to-one
 * key to Provincia. Setting provinciaId and saving the commune is what stores PROVINCIA_ID. Two
 * named queries load all communes or those with a given name, and equality follows the generated
 * id.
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
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

/**
 * Commune of a province; codigoComuna numbers the communes within their province.
 */
@Entity
@Table(name = "COMUNA")
@NamedQueries({
    // findByNombre compares with "=", so it needs the exact stored name and returns every commune
    // bearing it, which may be more than one.
    @NamedQuery(name = "Comuna.findAll", query = "SELECT c FROM Comuna c"),
    @NamedQuery(name = "Comuna.findByNombre", query = "SELECT c FROM Comuna c WHERE c.nombre = :nombre")})
public class Comuna implements Serializable {

    private static final long serialVersionUID = 1L;
    // Null until the database assigns it on insert.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "ID_COMUNA")
    private Integer idComuna;
    @Column(name = "NOMBRE")
    private String nombre;
    // Because this is a primitive int, an unset code is 0 rather than null.
    @Column(name = "CODIGO_COMUNA")
    private int codigoComuna;
    // The relation is optional by default, so a commune can be saved with no province and a null
    // PROVINCIA_ID.
    @JoinColumn(name = "PROVINCIA_ID", referencedColumnName = "ID_PROVINCIA")
    @ManyToOne
    private Provincia provinciaId;

    public Comuna() {
    }

    public Integer getIdComuna() {
        return idComuna;
    }

    public void setIdComuna(Integer idComuna) {
        this.idComuna = idComuna;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public int getCodigoComuna() {
        return codigoComuna;
    }

    public void setCodigoComuna(int codigoComuna) {
        this.codigoComuna = codigoComuna;
    }

    public Provincia getProvinciaId() {
        return provinciaId;
    }

    public void setProvinciaId(Provincia provinciaId) {
        this.provinciaId = provinciaId;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // The hash is the id value, and 0 before insert.
        hash += (idComuna != null ? idComuna.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Comuna)) {
            return false;
        }
        Comuna other = (Comuna) object;
        // Two unsaved communes compare equal, and a saved one never equals an unsaved one.
        if ((this.idComuna == null && other.idComuna != null) || (this.idComuna != null && !this.idComuna.equals(other.idComuna))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Shows the class name and id, not the commune name.
        return "cl.talvorix.arqueo.persistencia.Comuna[idComuna=" + idComuna + "]";
    }
}
