CREATE TABLE person (id INT, name VARCHAR(9), age INT, city VARCHAR(9));
INSERT INTO person VALUES (1, 'Ann', 30, 'Oslo'), (2, 'Anna', 20, 'Rome'), (3, 'Bob', 40, 'Oslo'), (4, 'Al', 50, 'Oslo'), (5, 'Cy', 25, 'Rome');
