package t

enum class l3_2 {
    PENDING,
    CREATING,
    CREATED
}
