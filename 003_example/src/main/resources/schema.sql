CREATE TABLE t_user (
    id           BIGINT AUTO_INCREMENT PRIMARY KEY,
    name         VARCHAR(64),
    created_time TIMESTAMP,
    is_deleted   BOOLEAN DEFAULT FALSE DEFAULT ON NULL
);
