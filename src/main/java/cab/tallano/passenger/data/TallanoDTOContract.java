/*
 * Two-way mapping between a transfer object and an entity; toDto also takes extra input.
 */
package cab.tallano.passenger.data;

public interface TallanoDTOContract<DTO, ENTITY, EXTRA> {
    ENTITY toEntity(DTO endpointDto);

    DTO toDto(ENTITY entity, EXTRA extra);
}
