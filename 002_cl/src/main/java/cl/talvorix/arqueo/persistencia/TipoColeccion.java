/*
 * Maps the TIPO_COLECCION table to an entity with a generated integer key, a text value and the
 * inverse side of a one-to-many link to EvidenciasCulturales. The class does not override equals
 * or hashCode, so two instances with the same key are equal only if they are the same object. The
 * lifecycle callbacks print a line after each load and before each removal.
 */
package cl.talvorix.arqueo.persistencia;

import cl.talvorix.arqueo.logica.Arqueo;

import java.io.Serializable;
import java.util.Collection;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.PostLoad;
import javax.persistence.PreRemove;
import javax.persistence.Table;

@Entity
@Table(name = "TIPO_COLECCION")
@NamedQueries({
    // The findAll query returns every row in whatever order the database gives.
    @NamedQuery(name = "TipoColeccion.findAll", query = "SELECT t FROM TipoColeccion t")})
public class TipoColeccion implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "ID_TIPO_COLECCION")
    private Integer idTipoColeccion;
    // The tipoColeccion field on EvidenciasCulturales owns this link, so this collection only
    // mirrors it.
    @OneToMany(mappedBy = "tipoColeccion")
    private Collection<EvidenciasCulturales> evidenciasCulturalesCollection;
    @Column(name = "TIPO_COLECCION")
    private String tipoColeccion;

    public Integer getIdTipoColeccion() {
        return idTipoColeccion;
    }

    public void setIdTipoColeccion(Integer idTipoColeccion) {
        this.idTipoColeccion = idTipoColeccion;
    }

    public String getTipoColeccion() {
        return tipoColeccion;
    }

    public void setTipoColeccion(String tipoColeccion) {
        this.tipoColeccion = tipoColeccion;
    }

    public Collection<EvidenciasCulturales> getEvidenciasCulturalesCollection() {
        return evidenciasCulturalesCollection;
    }

    public void setEvidenciasCulturalesCollection(Collection<EvidenciasCulturales> evidenciasCulturalesCollection) {
        this.evidenciasCulturalesCollection = evidenciasCulturalesCollection;
    }

    @PreRemove
    public void antesRemover() {
        // The counter's value is printed before the increment and is shared with the other entity
        // classes.
        System.out.println((Arqueo.cuentaDelete++) + "preremove de " + getClass());
    }

    @PostLoad
    public void postLoad() {
        System.out.println(getClass() + " cargado!");
    }    
    
}
