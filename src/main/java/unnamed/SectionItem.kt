package unnamed

/**
 * A row of a section list that opens a picker: its type, its icon (titleRes), its texts, whether it
 * is on, and the options the picker offers.
 */
interface SectionItem<OPTION> {
    val typeId: Int
    val titleRes: Int
    val title: String
    val subtitle: String
    val selected: Boolean
    val options: List<OPTION>
}
