/*
 * Maps the REGISTRO_FUENTES table to a JPA entity that gathers a record's source material. It
 * holds no foreign keys itself: its RegistroDatos, IntervencionCientifica, OtrasIntervenciones and
 * RegistroTerrenoGabinete rows point back to it through their registroFuentesId field, and
 * EntidadArqueologica owns the one-to-one link through its registroFuentes field. Removing one
 * through the persistence context cascades to all four child collections and to the linked
 * EntidadArqueologica. Equality and hashing rest only on the generated key. Two lifecycle
 * callbacks print to standard output, and the removal callback also increments the shared
 * Arqueo.cuentaDelete counter.
 */
package cl.talvorix.arqueo.persistencia;

import cl.talvorix.arqueo.logica.Arqueo;

import java.io.Serializable;
import java.util.Collection;

import javax.persistence.Basic;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.PostLoad;
import javax.persistence.PreRemove;
import javax.persistence.Table;

/**
 * The two named queries return every row, or the row whose key equals the idRegistroFuentes
 * parameter. The second returns an empty result when no row matches.
 */
@Entity
@Table(name = "REGISTRO_FUENTES")
@NamedQueries(value = {
        @NamedQuery(name = "RegistroFuentes.findAll", query = "SELECT r FROM RegistroFuentes r")
        , @NamedQuery(name = "RegistroFuentes.findByIdRegistroFuentes", query = "SELECT r FROM RegistroFuentes r WHERE r.idRegistroFuentes = :idRegistroFuentes")})
public class RegistroFuentes implements Serializable {

    private static final long serialVersionUID = 1L;
    // The database assigns the key on insert, so a new instance keeps a null id until the insert
    // is flushed, and its hashCode changes at that moment.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "ID_REGISTRO_FUENTES")
    private Integer idRegistroFuentes;
    // Cascade is REMOVE only: deleting this entity deletes its RegistroDatos rows, but persist and
    // merge do not reach them. The foreign key lives on RegistroDatos.registroFuentesId, so adding
    // to this collection alone writes nothing.
    @OneToMany(cascade = CascadeType.REMOVE, mappedBy = "registroFuentesId")
    private Collection<RegistroDatos> registroDatosCollection;
    // Cascade ALL makes persist, merge, remove, refresh and detach all reach the linked
    // EntidadArqueologica, which holds the join column through its registroFuentes field. optional
    // = false declares the link mandatory.
    @OneToOne(cascade = CascadeType.ALL, mappedBy = "registroFuentes", targetEntity = EntidadArqueologica.class, optional = false)
    private EntidadArqueologica entidadArqueologicaId;
    @OneToMany(cascade = CascadeType.REMOVE, mappedBy = "registroFuentesId")
    private Collection<IntervencionCientifica> intervencionCientificaCollection;
    @OneToMany(cascade = CascadeType.REMOVE, mappedBy = "registroFuentesId")
    private Collection<OtrasIntervenciones> otrasIntervencionesCollection;
    @OneToMany(cascade = CascadeType.REMOVE, mappedBy = "registroFuentesId")
    private Collection<RegistroTerrenoGabinete> registroTerrenoGabineteCollection;

    public RegistroFuentes() {
    }

    // Sets only the key and leaves every association null.
    public RegistroFuentes(Integer idRegistroFuentes) {
        this.idRegistroFuentes = idRegistroFuentes;
    }

    public Integer getIdRegistroFuentes() {
        return idRegistroFuentes;
    }

    public void setIdRegistroFuentes(Integer idRegistroFuentes) {
        this.idRegistroFuentes = idRegistroFuentes;
    }

    public Collection<RegistroDatos> getRegistroDatosCollection() {
        return registroDatosCollection;
    }

    public void setRegistroDatosCollection(Collection<RegistroDatos> registroDatosCollection) {
        this.registroDatosCollection = registroDatosCollection;
    }

    public EntidadArqueologica getEntidadArqueologicaId() {
        return entidadArqueologicaId;
    }

    public void setEntidadArqueologicaId(EntidadArqueologica entidadArqueologicaId) {
        this.entidadArqueologicaId = entidadArqueologicaId;
    }

    public Collection<IntervencionCientifica> getIntervencionCientificaCollection() {
        return intervencionCientificaCollection;
    }

    public void setIntervencionCientificaCollection(Collection<IntervencionCientifica> intervencionCientificaCollection) {
        this.intervencionCientificaCollection = intervencionCientificaCollection;
    }

    public Collection<OtrasIntervenciones> getOtrasIntervencionesCollection() {
        return otrasIntervencionesCollection;
    }

    public void setOtrasIntervencionessCollection(Collection<OtrasIntervenciones> otrasActividadesCollection) {
        this.otrasIntervencionesCollection = otrasActividadesCollection;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Integer.hashCode is the int value itself, so id 42 gives 42 and a null id gives 0.
        hash += (idRegistroFuentes != null ? idRegistroFuentes.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof RegistroFuentes)) {
            return false;
        }
        RegistroFuentes other = (RegistroFuentes) object;
        // Instances match when their ids are equal. If both ids are null, neither clause fires and
        // the method returns true.
        if ((this.idRegistroFuentes == null && other.idRegistroFuentes != null) || (this.idRegistroFuentes != null && !this.idRegistroFuentes.equals(other.idRegistroFuentes))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "cl.talvorix.arqueo.peristencia.RegistroFuentes[idRegistroFuentes=" + idRegistroFuentes + "]";
    }

    @PreRemove
    public void antesRemover() {
        // Runs before the provider deletes this entity, including when the delete is cascaded. The
        // post-increment prints the counter before adding one, with no separator: a counter at 3
        // prints "3preremove de class cl..." and is left at 4.
        System.out.println(Arqueo.cuentaDelete++ + "preremove de " + this.getClass());
    }

    public Collection<RegistroTerrenoGabinete> getRegistroTerrenoGabineteCollection() {
        return registroTerrenoGabineteCollection;
    }

    public void setRegistroTerrenoGabinete(Collection<RegistroTerrenoGabinete> fuentes) {
        this.registroTerrenoGabineteCollection = fuentes;
    }

    @PostLoad
    public void postLoad() {
        // Runs after the entity's state has been loaded from the database or refreshed.
        System.out.println(this.getClass() + " cargado!");
    }

}
